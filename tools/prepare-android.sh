#!/usr/bin/env bash
# Build step run by Maven (generate-sources). Maven can't put an .aar on a class path, so this turns the
# AARs that dependency:copy-dependencies put in target/aars into what the compilers and Robolectric read:
#  1. Jetifier over Koin's android.arch-based AARs;
#  2. each AAR's classes unpacked into target/classes (on every compile and test class path), its res/ kept;
#  3. Debian's aapt makes R for com.fennotra.mind and the libraries' packages, and the resource package
#     target/resources.ap_;
#  4. Robolectric's test_config.properties points at that package and the manifest (binary resource mode).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; A=$T/aars; X=$T/aar-unpacked
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$X" "$T/generated-sources/r"; mkdir -p "$X" "$T/classes" "$T/generated-sources/r"

jetify=()
for aar in "$A"/koin-android*.aar; do jetify+=("$aar" "$aar.jetified"); done
java -cp "$(ls "$T"/jetifier/*.jar | tr '\n' ':')" tools/Jetify.java "${jetify[@]}"
for aar in "$A"/koin-android*.aar; do mv "$aar.jetified" "$aar"; done

res=(); packages=()
for aar in "$A"/*.aar; do
    d="$X/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>/dev/null
    done
    if [ -d "$d/res" ]; then
        # aapt 1 refuses the <id name=".."/> form that newer AARs ship in values.xml
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
    package=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case "$package" in
        # the first commit holds these two R classes itself
        androidx.lifecycle.ktx|androidx.lifecycle.viewmodel.savedstate) ;;
        *) [ -s "$d/R.txt" ] && packages+=("$package") ;;
    esac
done

aapt package -f -m --auto-add-overlay -I "$FRAMEWORK" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 | { grep -v 'nothing matches overlay' || true; }

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.fennotra.mind
PROPS
