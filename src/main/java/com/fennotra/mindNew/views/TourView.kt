/*
 * Dims the whole view with a colored overlay except for rounded-rectangle holes over chosen views,
 * to highlight them. highLightViewPosition rebuilds the shared `path` and requests a redraw.
 * onDraw then clips that path out of the canvas and fills the rest. Screen coordinates are used as
 * drawing coordinates, so the holes line up only when this view's top-left sits at the screen's
 * top-left.
 */
package com.fennotra.mindNew.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.fennotra.mindNew.utils.DisplayUtils

class TourView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds all current hole shapes, and it is rebuilt from scratch by each highLightViewPosition
     * call.
     */
    private var path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Before API 26, clipping with Region.Op.DIFFERENCE is how the path is removed from the
        // clip. From API 26 on, clipOutPath does the same thing.
        if (Build.VERSION.SDK_INT < 26) {
            canvas.clipPath(path, Region.Op.DIFFERENCE)
        } else {
            canvas.clipOutPath(path)
        }

        canvas.drawColor(Color.parseColor("#88000000"))
    }

    @Suppress("SameParameterValue")
    private fun highLightViewPosition(cornerRadius: Float, position: RectF) {
        path.reset()
        path.addRoundRect(position, cornerRadius, cornerRadius, Path.Direction.CCW);
        // update the view
        invalidate()
    }

    @Suppress("SameParameterValue")
    fun highLightViewPosition(views: MutableList<View>) {
        // Clears the earlier holes so that only the views passed in now are highlighted. With an
        // empty list nothing is invalidated, so the old holes stay on screen until the next
        // redraw.
        path.reset()
        for (view in views) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            val r = RectF(
                location[0].toFloat(),
                location[1].toFloat(),
                (location[0] + view.width).toFloat(),
                (location[1] + view.height).toFloat()
            )
            when {
                // The tags "floatingButton" and "circle" both use a 250-pixel corner radius, which
                // rounds the ends of small views.
                view.tag != null && view.tag.toString() == "floatingButton" -> {
                    path.addRoundRect(r, 250f, 250f, Path.Direction.CCW)
                }
                view.tag != null && view.tag.toString() == "circle" -> {
                    path.addRoundRect(r, 250f, 250f, Path.Direction.CCW)
                }
                // Shrinks the hole by 1dp on each side and uses a 22dp radius. For example, a
                // 100×50 dp view gets a 98×48 dp hole.
                view.tag != null && view.tag.toString() == "small_corner" -> {
                    r.top = r.top + DisplayUtils.convertDpToPixel(1, context)
                    r.left = r.left + DisplayUtils.convertDpToPixel(1, context)
                    r.right = r.right - DisplayUtils.convertDpToPixel(1, context)
                    r.bottom = r.bottom - DisplayUtils.convertDpToPixel(1, context)
                    path.addRoundRect(r, DisplayUtils.convertDpToPixel(22, context).toFloat(), DisplayUtils.convertDpToPixel(22, context).toFloat(), Path.Direction.CCW)
                }
                else -> {
                    path.addRoundRect(r, DisplayUtils.convertDpToPixel(10, context).toFloat(), DisplayUtils.convertDpToPixel(10, context).toFloat(), Path.Direction.CCW)
                }
            }
            invalidate()
        }
    }
}
