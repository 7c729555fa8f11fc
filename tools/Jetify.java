// Build step: rewrites the android.arch / support-library references of the given AARs to AndroidX
// (Koin 2.0.1's android viewmodel/scope AARs are built on android.arch). Run by prepare-android.sh with
// the jetifier-processor jars on the class path. Arguments: pairs of input and output files.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        Set<FileMapping> mappings = new HashSet<>();
        // Arguments are read as input, output pairs; an odd trailing argument is dropped.
        for (int i = 0; i + 1 < args.length; i += 2) {
            mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform2(mappings, true, false);
    }
}
