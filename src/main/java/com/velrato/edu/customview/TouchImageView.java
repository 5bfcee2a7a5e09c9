package com.velrato.edu.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView with pinch zoom, double-tap zoom, drag and fling. The picture is first fitted inside
 * the view (zoom 1); currentZoom is relative to that fit. Touches go through TouchImageListener,
 * which feeds TouchGestureListener and TouchImageScaleListener.
 */
public class TouchImageView extends ImageView {

	/** Told when a finger goes down on the picture. */
	interface OnTouchDownListener {
		void onTouchDown();
	}

	/** Told after a touch or pinch has changed the picture's matrix. */
	interface OnImageChangedListener {
		void onImageChanged();
	}

	/** A pinch may pass the zoom bounds by these factors before onScaleEnd eases it back. */
	private static final float SUPER_MIN_MULTIPLIER = 0.75f;
	/**
	 * With maxZoom 3 a pinch may reach 3.75; with minZoom 1 it may go down to 0.75.
	 */
	private static final float SUPER_MAX_MULTIPLIER = 1.25f;

	Context context;

	Matrix matrix;
	/**
	 * Shared scratch buffer for Matrix.getValues; its contents hold only until the next method
	 * reads the matrix.
	 */
	float[] matrixValues;

	int viewWidth;
	int viewHeight;

	/** Size of the picture at zoom 1, i.e. fitted inside the view. */
	private float matchViewWidth;
	private float matchViewHeight;

	float currentZoom;
	float minZoom;
	float maxZoom;
	private float superMinZoom;
	private float superMaxZoom;

	TouchState state;

	FlingAnimation flingAnimation;

	GestureDetector gestureDetector;
	ScaleGestureDetector scaleDetector;

	GestureDetector.OnDoubleTapListener doubleTapListener;
	OnTouchListener userTouchListener;
	OnTransformListener transformListener;
	OnTouchDownListener touchDownListener;
	OnImageChangedListener imageChangeListener;

	/** A zoom asked for before the first draw; applied in onDraw. */
	private ZoomState pendingZoom;
	private boolean drawReady;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setClickable(true);
		matrix = new Matrix();
		matrixValues = new float[9];
		currentZoom = 1;
		minZoom = 1;
		maxZoom = 3;
		superMinZoom = SUPER_MIN_MULTIPLIER * minZoom;
		superMaxZoom = SUPER_MAX_MULTIPLIER * maxZoom;
		gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
		scaleDetector = new ScaleGestureDetector(context, new TouchImageScaleListener(this));
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);
		setState(TouchState.NONE);
		// Calls super, because the override below only stores the caller's listener.
		super.setOnTouchListener(new TouchImageListener(this));
	}

	/**
	 * Keeps the view's own touch handling; the given listener is told about every touch after it.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		userTouchListener = listener;
	}

	void setState(TouchState state) {
		this.state = state;
	}

	public void setMaxZoom(float max) {
		// currentZoom is left as it is; the next transformMatrix clamps it to the new bound.
		maxZoom = max;
		superMaxZoom = SUPER_MAX_MULTIPLIER * maxZoom;
	}

	float getImageWidth() {
		// Example: a 300 px fitted width at zoom 2 is 600 px.
		return matchViewWidth * currentZoom;
	}

	float getImageHeight() {
		return matchViewHeight * currentZoom;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// Each new picture resets the zoom to 1 and refits its position.
		fitImageToView();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImageToView();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		fitImageToView();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		fitImageToView();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Refit only when the size changed, so a layout pass does not undo the user's zoom.
		if (getMeasuredWidth() != viewWidth || getMeasuredHeight() != viewHeight) {
			viewWidth = getMeasuredWidth();
			viewHeight = getMeasuredHeight();
			fitImageToView();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Set before pendingZoom is applied, so the zoomTo below runs instead of deferring again.
		drawReady = true;
		if (pendingZoom != null) {
			ZoomState zoomState = pendingZoom;
			// Cleared before the call, so a deferred zoom runs only once.
			pendingZoom = null;
			zoomTo(zoomState.zoom, zoomState.focusX, zoomState.focusY);
		}
		super.onDraw(canvas);
	}

	/**
	 * Fits the picture inside the view, centred, and resets the zoom to 1.
	 */
	private void fitImageToView() {
		Drawable drawable = getDrawable();
		// The ImageView constructor can set a drawable before this view's fields exist.
		if (matrix == null || drawable == null || drawable.getIntrinsicWidth() <= 0
				|| drawable.getIntrinsicHeight() <= 0 || viewWidth <= 0 || viewHeight <= 0) {
			return;
		}
		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		// The smaller ratio fits both sides. For example, 1000x500 in a 400x400 view gives
		// min(0.4, 0.8) = 0.4: fitted size 400x200, offset (0, 100).
		float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
		matchViewWidth = scale * drawableWidth;
		matchViewHeight = scale * drawableHeight;
		currentZoom = 1;
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
		setImageMatrix(matrix);
	}

	/**
	 * Zooms to scale (relative to the fitted picture) and centres the view on the point given as
	 * fractions of the picture: (0.5, 0.5) is its middle, (0.5, 0) the middle of its top edge.
	 */
	public void zoomTo(float scale, float focusX, float focusY) {
		if (!drawReady) {
			// Only the latest request is kept; a later zoomTo before the first draw replaces it.
			pendingZoom = new ZoomState(this, focusX, focusY, scale, ScaleType.FIT_CENTER);
			return;
		}
		fitImageToView();
		// Starts from the fitted state. stretch is true, so a requested zoom may reach
		// superMaxZoom and stay there.
		transformMatrix(scale, viewWidth / 2, viewHeight / 2, true);
		matrix.getValues(matrixValues);
		// Puts the focus point at the view's centre. For example, focusX 0.5, width 800, view 400
		// gives trans = -(400 - 200) = -200.
		matrixValues[Matrix.MTRANS_X] = -((focusX * getImageWidth()) - (viewWidth * 0.5f));
		matrixValues[Matrix.MTRANS_Y] = -((focusY * getImageHeight()) - (viewHeight * 0.5f));
		matrix.setValues(matrixValues);
		// Clamped afterwards, so a focus near an edge cannot pull a gap into the view.
		fixScale();
		setImageMatrix(matrix);
	}

	void zoom(float scale, float focusX, float focusY, boolean stretch) {
		transformMatrix(scale, focusX, focusY, stretch);
	}

	/**
	 * Multiplies the zoom by scale around (focusX, focusY), kept within min/max zoom, or within
	 * the wider pinch bounds when stretch is true.
	 */
	void transformMatrix(double scale, float focusX, float focusY, boolean stretch) {
		float lowerZoom = stretch ? superMinZoom : minZoom;
		float upperZoom = stretch ? superMaxZoom : maxZoom;
		float oldZoom = currentZoom;
		// Example: zoom 2.8 times 1.5 = 4.2, which passes maxZoom 3; scale becomes 3 / 2.8 ≈ 1.07,
		// so the matrix ends at exactly 3.
		currentZoom *= scale;
		if (currentZoom > upperZoom) {
			currentZoom = upperZoom;
			scale = upperZoom / oldZoom;
		} else if (currentZoom < lowerZoom) {
			currentZoom = lowerZoom;
			scale = lowerZoom / oldZoom;
		}
		matrix.postScale((float) scale, (float) scale, focusX, focusY);
		fixScale();
	}

	void animateZoom(ZoomAnimation animation) {
		postOnAnimationCompat(animation);
	}

	/**
	 * Runs the step on the next animation frame.
	 */
	void postOnAnimationCompat(Runnable runnable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			postOnAnimation(runnable);
		} else {
			// 1000 / 60 is 16 ms, about one 60 fps frame, for versions without postOnAnimation.
			postDelayed(runnable, 1000 / 60);
		}
	}

	/**
	 * Keeps the picture from leaving gaps at an edge: a picture larger than the view covers it,
	 * a smaller one stays inside it.
	 */
	void fixTrans() {
		matrix.getValues(matrixValues);
		float fixTransX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
		float fixTransY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
		if (fixTransX != 0 || fixTransY != 0) {
			matrix.postTranslate(fixTransX, fixTransY);
		}
	}

	/**
	 * fixTrans, then centres each side of the picture that is smaller than the view.
	 */
	void fixScale() {
		fixTrans();
		matrix.getValues(matrixValues);
		if (getImageWidth() < viewWidth) {
			matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
		}
		if (getImageHeight() < viewHeight) {
			matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
		}
		matrix.setValues(matrixValues);
	}

	private float getFixTrans(float trans, float viewSize, float contentSize) {
		float minTrans;
		float maxTrans;
		// Example: view 400, picture 600. trans must lie in [-200, 0], so at 50 it returns -50.
		if (contentSize <= viewSize) {
			minTrans = 0;
			maxTrans = viewSize - contentSize;
		} else {
			minTrans = viewSize - contentSize;
			maxTrans = 0;
		}
		if (trans < minTrans) {
			return -trans + minTrans;
		}
		if (trans > maxTrans) {
			return -trans + maxTrans;
		}
		return 0;
	}

	/**
	 * A drag moves the picture only along a side where it is larger than the view.
	 */
	float getFixedDelta(float delta, float viewSize, float contentSize) {
		if (contentSize <= viewSize) {
			return 0;
		}
		return delta;
	}

	/**
	 * Converts a point on the view to a point on the bitmap; clip keeps it inside the bitmap.
	 */
	PointF getTouchPoint(float x, float y, boolean clip) {
		Drawable drawable = getDrawable();
		// Without a drawable or a fitted size, the view point is returned unchanged, which avoids
		// dividing by zero.
		if (drawable == null || getImageWidth() == 0 || getImageHeight() == 0) {
			return new PointF(x, y);
		}
		matrix.getValues(matrixValues);
		float origW = drawable.getIntrinsicWidth();
		float origH = drawable.getIntrinsicHeight();
		// Example: trans 0 and fitted width 200 at zoom 1 for a 1000 px bitmap; x = 50 gives 250.
		float finalX = ((x - matrixValues[Matrix.MTRANS_X]) * origW) / getImageWidth();
		float finalY = ((y - matrixValues[Matrix.MTRANS_Y]) * origH) / getImageHeight();
		if (clip) {
			finalX = Math.min(Math.max(finalX, 0), origW);
			finalY = Math.min(Math.max(finalY, 0), origH);
		}
		return new PointF(finalX, finalY);
	}

	/**
	 * Converts a point on the bitmap to where it is shown on the view.
	 */
	PointF bitmapToTouch(float bx, float by) {
		Drawable drawable = getDrawable();
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return new PointF(bx, by);
		}
		matrix.getValues(matrixValues);
		// The inverse of getTouchPoint without clipping, taken through fractions of the bitmap.
		float px = bx / drawable.getIntrinsicWidth();
		float py = by / drawable.getIntrinsicHeight();
		float finalX = matrixValues[Matrix.MTRANS_X] + getImageWidth() * px;
		float finalY = matrixValues[Matrix.MTRANS_Y] + getImageHeight() * py;
		return new PointF(finalX, finalY);
	}
}
