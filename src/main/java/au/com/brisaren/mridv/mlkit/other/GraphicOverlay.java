package au.com.brisaren.mridv.mlkit.other;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view laid over the camera preview that draws Graphics, mapping image coordinates onto the view
 * as the preview shows the image (centre-cropped, mirrored for the front camera).
 */
public class GraphicOverlay extends View {

    private final List<Graphic> graphics = new ArrayList<>();
    private int imageWidth;
    private int imageHeight;
    private boolean isImageFlipped;
    private float scaleFactor = 1.0f;
    private float postScaleWidthOffset;
    private float postScaleHeightOffset;

    /** Something drawn over the preview, placed in the image's coordinates. */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** A length in image pixels as view pixels. */
        public float scale(float imagePixel) {
            return imagePixel * overlay.scaleFactor;
        }

        public float translateX(float x) {
            float viewX = scale(x) - overlay.postScaleWidthOffset;
            return overlay.isImageFlipped ? overlay.getWidth() - viewX : viewX;
        }

        public float translateY(float y) {
            return scale(y) - overlay.postScaleHeightOffset;
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        graphics.clear();
        postInvalidate();
    }

    public void add(Graphic graphic) {
        graphics.add(graphic);
    }

    /** The size of the upright image that the graphics are placed in, and whether it is shown mirrored. */
    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.isImageFlipped = isFlipped;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageWidth > 0 && imageHeight > 0) {
            // The image fills the view and its overflow is cropped equally on both sides.
            scaleFactor = Math.max((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
            postScaleWidthOffset = (imageWidth * scaleFactor - getWidth()) / 2;
            postScaleHeightOffset = (imageHeight * scaleFactor - getHeight()) / 2;
        }
        for (Graphic graphic : graphics) {
            graphic.draw(canvas);
        }
    }
}
