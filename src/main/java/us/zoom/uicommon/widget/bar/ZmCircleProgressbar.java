/*
 * Draws a circular timer: a filled disc or ring, centered text, and a progress arc that starts at
 * twelve o'clock. Progress is a percent from 0 to 100. A self-reposting runnable moves it one step
 * per tick in the direction set by the progress type, redraws, and reports each step to an
 * optional listener. setTimeMill sets the total duration, which fixes the tick interval and the
 * whole seconds shown as text.
 */
package us.zoom.uicommon.widget.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import us.zoom.videomeetings.R;

public class ZmCircleProgressbar extends TextView {

	public enum ProgressType {
		COUNT, COUNT_BACK;
	}

	private int circleColor = 0xff282a2d;// 下层园的背景颜色.
	private int progressColor = 0xfff26d21;// 进度条的颜色
	private int progressLineWidth = 16;// 进度条的宽度.

	private boolean isHollow = false;// 是否为空心.

	private Paint paint = new Paint();

	private RectF arcRect = new RectF();

	private int progress = 100;// 初始的进度...
	private long timeMill = 0;// 按照毫秒来格式话的.

	/**
	 * setTimeMill overwrites this so that 100 ticks span the full duration.
	 */
	private long interval  = 50;

	private ProgressType progressType = ProgressType.COUNT_BACK;// 这里是对于进度类型的设定..

	private OnProgressUpdateListener progressListener;

	public ZmCircleProgressbar(Context context) {
		this(context, null);
	}

	public ZmCircleProgressbar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public ZmCircleProgressbar(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, 0);
	}

	public ZmCircleProgressbar(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initAttributes(context,attrs);
	}

	private int clamp(int value){
		if(value > 100){
			value = 100;
		}else if(value < 0){
			value = 0;
		}
		return value;
	}

	private void updateText() {
		// Integer division gives whole seconds: timeMill 10000 and progress 55 give 550000 /
		// 100000 = 5.
		long timeTmp = timeMill * progress / 100000;
		int submitText = 0;

		submitText = (int) Math.ceil(timeTmp);
		setText(String.valueOf(submitText));
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		// Each XML attribute overrides its field default only when present.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.ZmCircleProgressbar);

		int attr;

		attr = R.styleable.ZmCircleProgressbar_circleColor;
		if (typedArray.hasValue(attr)) {
			circleColor = typedArray.getColor(attr, 0xff282a2d);
		}

		attr = R.styleable.ZmCircleProgressbar_progressLineColor;
		if (typedArray.hasValue(attr)) {
			progressColor = typedArray.getColor(attr, 0xff282a2d);
		}

		attr = R.styleable.ZmCircleProgressbar_progressLineWidth;
		if (typedArray.hasValue(attr)) {
			progressLineWidth = typedArray.getDimensionPixelSize(attr, 16);
		}

		attr = R.styleable.ZmCircleProgressbar_isHollow;
		if (typedArray.hasValue(attr)) {
			isHollow = typedArray.getBoolean(attr, false);
		}

		typedArray.recycle();
		paint.setAntiAlias(true);
	}

	private void resetProgress(){
		
		// The text is not refreshed here, so it keeps its old value until the next text update.
		switch(progressType){
			case COUNT:
				progress = 0;
				break;
			case COUNT_BACK:
				progress = 100;
				break;
			default:
				return;
		}
		
	}
	
	public void restart(){
		resetProgress();
		startTimer();
	}

	public void startTimer() {
		// Removing any pending tick first keeps a single tick chain, and the first tick moves
		// progress one step right away.
		stopTimer();
		post(tickRunnable);
	}

	public void stopTimer() {
		removeCallbacks(tickRunnable);
	}

	public int getProgress() {
		return progress;
	}

	public ProgressType getProgressType() {
		return progressType;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopTimer();
	}

	/** 这里是用于设定绘制图案对于的TextView的文本的位置的**/
	final Rect drawingRect = new Rect();

	/**
	 * super.onDraw is never called, so TextView does not draw its text; it is painted here between
	 * the circle and the arc.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		getDrawingRect(drawingRect);

		float radius = 0.0f;

		if (drawingRect.height() > drawingRect.width()) {
			radius = drawingRect.width() / 2;
		} else {
			radius = drawingRect.height() / 2;
		}

		// A ring's radius shrinks by half the stroke so the stroke stays inside the view.
		if (isHollow) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(progressLineWidth);
			radius -= progressLineWidth / 2;
		} else {
			paint.setStyle(Paint.Style.FILL);
		}

		paint.setColor(circleColor);
		canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), radius,
				paint);// 开始画圆.
		Paint p = getPaint();
		p.setColor(getCurrentTextColor());
		p.setAntiAlias(true);
		p.setTextAlign(Paint.Align.CENTER);
		float x = drawingRect.centerX();
		// ascent is negative, so subtracting half of descent plus ascent puts the text's visual
		// middle on the center line.
		float y = drawingRect.centerY()
				- ((p.descent() + p.ascent()) / 2.0f);
		canvas.drawText(getText().toString(), x, y, p);

		paint.setColor(progressColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(progressLineWidth);
		paint.setAntiAlias(true);
		int radiu2 = progressLineWidth / 2;
		arcRect.set(drawingRect.left + radiu2,
				drawingRect.top + radiu2, drawingRect.right - radiu2,
				drawingRect.bottom - radiu2);

		// A negative sweep runs counter-clockwise, in integer math: progress 25 gives -90 degrees,
		// a quarter turn.
		canvas.drawArc(arcRect, -90, -360 * progress / 100, false, paint);// 开始画弧形.
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Makes the view square: a 40 by 30 text measure with line width 16 gives 40 + 64 = 104 on
		// both sides.
		int baseWith = 4 * progressLineWidth;

		int baseHeight = getMeasuredWidth();
		if (getMeasuredHeight() > baseHeight) {
			baseHeight = getMeasuredHeight();
		}

		baseWith += baseHeight;
		baseHeight = baseWith;

		setMeasuredDimension(baseWith, baseHeight);
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
		invalidate();
	}
	
	public void setOnProgressUpdateListener(OnProgressUpdateListener listener){
		this.progressListener = listener;
	}

	//Progress is in range from 0 - 100
	public void setProgress(int progress) {
		this.progress = clamp(progress);
		this.updateText();
		invalidate();
	}

	public void setProgressColor(int progressColor) {
		this.progressColor = progressColor;
		invalidate();
	}

	public void setProgressLineWidth(int progressLineWidth) {
		this.progressLineWidth = progressLineWidth;
		invalidate();
	}

	public void setProgressType(ProgressType progressType) {
		this.progressType = progressType;
		// Neither restarts the timer nor refreshes the text.
		resetProgress();
		invalidate();
	}
	
	public interface OnProgressUpdateListener{
		public void onProgress(int progress);
	}

	private Runnable tickRunnable = new Runnable() {
		@Override
		public void run() {
			// Drops any duplicate pending post so only one tick chain runs.
			removeCallbacks(this);
			switch(progressType){
				case COUNT:
					progress++;
					break;
				case COUNT_BACK:
					progress--;
					break;
				default:
					break;
			}
			// Out of range (101 or -1), the value is clamped and no tick is posted, which ends the
			// timer, so the listener sees the end value a second time.
			if(progress >= 0 && progress <= 100){
				// Text changes only on whole elapsed seconds: with timeMill 10000 the product is
				// 100 per step, so updates come at multiples of 10.
				if(((timeMill*progress)/100)%1000 == 0L){
					updateText();
				}
				
				invalidate();
				postDelayed(this, interval);
			}else{
				progress = clamp(progress);
			}

			if(progressListener != null){
				progressListener.onProgress(progress);
			}
		}
	};
	
	public void setTimeMill(long timeMill){
		this.timeMill = timeMill;
		// 10000 ms gives 100 ms per step.
		this.interval = timeMill / 100;
		updateText();
	}
}
