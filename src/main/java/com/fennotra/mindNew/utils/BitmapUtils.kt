/*
 * Downscales an image file by power-of-two sampling and writes it as a PNG into an ImageCompressor
 * folder under the app cache, named by the current time. The two compress methods differ only in
 * the decoder they call: one targets at least 512x512 and the other caps the longer side at 2048.
 * Each decoder first reads only the bounds, then decodes again with a fresh Options that carries
 * just the sample size.
 */
package com.fennotra.mindNew.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow

object BitmapUtils {
    /**
     * Shared by both compress methods to name output files from the current time.
     */
    val SDF = SimpleDateFormat("yyyymmddhhmmss", Locale.ENGLISH)
    @Throws(IOException::class)
    fun getCompressedImageFile(context: Context, path: String): File {
        val cacheDir = context.cacheDir
        val folder = File("${cacheDir.absolutePath}/ImageCompressor")

        if (!folder.exists()) folder.mkdirs()
        val decodedImage = decodeImageFromFiles(path, 512, 512)
        val outFile = File(folder, "${SDF.format(Date())}.png")
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect and file size follows the decoded
        // dimensions.
        decodedImage.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val fo = FileOutputStream(outFile)
        fo.write(baos.toByteArray())
        fo.flush()
        fo.close()
        return outFile
    }

    /**
     * Same flow as getCompressedImageFile, but decodes with the 2048-pixel cap instead of the 512
     * target.
     */
    @Throws(IOException::class)
    fun getCompressedImageFile_(context: Context, path: String): File {
        val cacheDir = context.cacheDir
        val folder = File("${cacheDir.absolutePath}/ImageCompressor")

        if (!folder.exists()) folder.mkdirs()
        val decodedImage = decodeImageFromFiles_(path)
        val outFile = File(folder, "${SDF.format(Date())}.png")
        val baos = ByteArrayOutputStream()
        decodedImage.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val fo = FileOutputStream(outFile)
        fo.write(baos.toByteArray())
        fo.flush()
        fo.close()
        return outFile
    }

    fun decodeImageFromFiles(path: String, width: Int, height: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var scale = 1

        // Doubles while both halved sides stay at or above the target. Example: 3000x2000 with
        // 512x512 gives scale 2, since at scale 4 the height would be 500.
        while (options.outWidth / scale / 2 >= width && options.outHeight / scale / 2 >= height) {
            scale *= 2
        }
        val options2 = BitmapFactory.Options()
        // A fresh Options leaves inJustDecodeBounds false, so this decode returns pixels.
        options2.inSampleSize = scale
        return BitmapFactory.decodeFile(path, options2)
    }


    fun decodeImageFromFiles_(path: String): Bitmap {
        val options = BitmapFactory.Options()

        // Options are filled by a bounds decode first, so outWidth and outHeight hold the image
        // size when the sample size is chosen.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // The exponent is log2(longer side / 2048) rounded up. Example: 5000x3000 gives log2(2.44)
        // ≈ 1.29, rounded up to 2, so the sample size is 4 and the result is 1250x750.
        options.inSampleSize =
            if (options.outHeight <= 2048 && options.outWidth <= 2048) 1
            else
                2.0.pow(
                    ceil(
                        ln(
                            2048.0 / max(
                                options.outHeight,
                                options.outWidth
                            )
                        ) / ln(0.5)
                    )
                )
                    .toInt()

        val option2 = BitmapFactory.Options()
        option2.inSampleSize = options.inSampleSize
        return BitmapFactory.decodeFile(path, option2)
    }
}
