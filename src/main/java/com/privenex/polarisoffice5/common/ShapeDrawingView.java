package com.privenex.polarisoffice5.common;

import java.util.ArrayList;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseEditorActivity;

/**
 * The overlay of shape drawing mode: the user draws a shape freehand over the document, the
 * stroke is recognised as a line, oval, triangle, four-cornered shape or polygon, and that shape
 * is inserted in the stroke's bounds. ShapeDrawingSuggestWindow then offers the other likely
 * shapes: picking one replaces the inserted shape, a touch outside keeps it.
 *
 * Shape ids are the suggest window's command ids: 101 line, 201 rectangle, 301 oval, 302
 * isosceles and 303 right triangle, 304 parallelogram, 306 diamond, 307 pentagon, 308 hexagon,
 * 419 arrow; 1000, 2000 and 3000 added turn a shape by 90, 180 and 270 degrees.
 */
public class ShapeDrawingView extends View {

	private static final int SHAPE_LINE = 101;
	private static final int SHAPE_RECTANGLE = 201;
	private static final int SHAPE_OVAL = 301;
	private static final int SHAPE_TRIANGLE = 302;
	private static final int SHAPE_RIGHT_TRIANGLE = 303;
	private static final int SHAPE_PARALLELOGRAM = 304;
	private static final int SHAPE_DIAMOND = 306;
	private static final int SHAPE_PENTAGON = 307;
	private static final int SHAPE_HEXAGON = 308;
	private static final int SHAPE_ARROW = 419;
	private static final int ROTATE_180 = 2000;

	private final EvBaseEditorActivity mActivity;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();
	private final ArrayList<PointF> mPoints = new ArrayList<PointF>();
	private ShapeDrawingSuggestWindow mSuggestWindow = null;

	private int mStyleNum = 0;
	/** True from the insertion of a recognised shape until it is kept or taken back. */
	private boolean mInsertShape = false;
	private int mInsertedType = 0;
	private final RectF mInsertedRect = new RectF();

	public ShapeDrawingView(EvBaseEditorActivity activity) {
		super(activity);
		mActivity = activity;
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setColor(Color.BLUE);
		mPaint.setStrokeWidth(Utils.dipToPx(activity, 3));
		initShapeDrawing(0);
	}

	/** Starts over with an empty stroke; new shapes get the given shape style. */
	public void initShapeDrawing(int styleNum) {
		mStyleNum = styleNum;
		dismissPopup();
		resetInsertShapeState();
		mPoints.clear();
		mPath.reset();
		invalidate();
	}

	public boolean isInsertShape() {
		return mInsertShape;
	}

	/** The inserted shape stays as it is; the next stroke starts a new one. */
	public void resetInsertShapeState() {
		mInsertShape = false;
		mInsertedType = 0;
	}

	public void dismissPopup() {
		if (mSuggestWindow != null)
			mSuggestWindow.dismissPopup();
	}

	/**
	 * From the suggest window: 0 keeps the inserted shape, another id replaces it by that shape in
	 * the same bounds.
	 */
	public void onTypeSelected(int type) {
		if (type != 0 && mInsertShape && type != mInsertedType) {
			mActivity.mEvInterface.ICharInsert(2, 8, 0);
			insertShape(type, mInsertedRect);
		}
		resetInsertShapeState();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPath(mPath, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dismissPopup();
			resetInsertShapeState();
			mPoints.clear();
			mPath.reset();
			mPath.moveTo(x, y);
			mPoints.add(new PointF(x, y));
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getHistorySize(); i++) {
				mPath.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
				mPoints.add(new PointF(event.getHistoricalX(i), event.getHistoricalY(i)));
			}
			mPath.lineTo(x, y);
			mPoints.add(new PointF(x, y));
			break;
		case MotionEvent.ACTION_UP:
			mPoints.add(new PointF(x, y));
			int[] candidates = recognise(mPoints);
			mPath.reset();
			if (candidates != null) {
				RectF bounds = getBounds(mPoints);
				insertShape(candidates[0], bounds);
				showSuggestions(candidates, bounds);
			}
			mPoints.clear();
			break;
		case MotionEvent.ACTION_CANCEL:
			mPoints.clear();
			mPath.reset();
			break;
		}
		invalidate();
		return true;
	}

	private void insertShape(int type, RectF bounds) {
		mActivity.mEvInterface.IShapeInsertEx((int)bounds.left, (int)bounds.top, Math.max(1, (int)bounds.width()),
				Math.max(1, (int)bounds.height()), mActivity.mEvInterface.IGetConfig().nCurPage, type, mStyleNum);
		mInsertShape = true;
		mInsertedType = type;
		mInsertedRect.set(bounds);
		mActivity.getScreenView().drawAllContents();
	}

	private void showSuggestions(int[] candidates, RectF bounds) {
		if (candidates.length < 2)
			return;
		if (mSuggestWindow == null)
			mSuggestWindow = new ShapeDrawingSuggestWindow(mActivity, this);
		mSuggestWindow.InitItem();
		for (int type : candidates)
			mSuggestWindow.AddButton(type);
		if (mSuggestWindow.setRect((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom))
			mSuggestWindow.show();
	}

	// ---------------------------------------------------------------- recognition

	private static RectF getBounds(ArrayList<PointF> points) {
		RectF r = new RectF(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
		for (PointF p : points)
			r.union(p.x, p.y);
		return r;
	}

	/**
	 * The likely shapes of a stroke, the likeliest first; null for a stroke too small to be one.
	 */
	private int[] recognise(ArrayList<PointF> points) {
		RectF bounds = getBounds(points);
		float diagonal = (float)Math.hypot(bounds.width(), bounds.height());
		if (points.size() < 2 || diagonal < Utils.dipToPx(getContext(), 10))
			return null;

		PointF first = points.get(0);
		PointF last = points.get(points.size() - 1);
		float gap = (float)Math.hypot(last.x - first.x, last.y - first.y);

		if (gap > diagonal * 0.25f) {
			// An open stroke is a line; drawn leftwards, the arrow points left.
			boolean leftwards = last.x < first.x;
			return new int[] { SHAPE_LINE, leftwards ? SHAPE_ARROW + ROTATE_180 : SHAPE_ARROW };
		}

		// Points that all lie near the ellipse inscribed in the bounds make an oval.
		float deviation = 0;
		for (PointF p : points) {
			float nx = (p.x - bounds.centerX()) / Math.max(1, bounds.width() / 2);
			float ny = (p.y - bounds.centerY()) / Math.max(1, bounds.height() / 2);
			deviation += Math.abs((float)Math.hypot(nx, ny) - 1);
		}
		if (deviation / points.size() < 0.04f)
			return new int[] { SHAPE_OVAL, SHAPE_RECTANGLE };

		ArrayList<PointF> corners = simplify(points, diagonal * 0.08f);
		// A closed polygon repeats its start point at the end.
		int n = corners.size() - 1;
		if (n >= 2 && distance(corners.get(0), corners.get(n)) < diagonal * 0.25f)
			corners.remove(n);
		// The stroke may start in the middle of a side: a nearly straight corner is none.
		for (int i = 0; corners.size() > 3 && i < corners.size(); ) {
			int size = corners.size();
			if (angle(corners.get((i + size - 1) % size), corners.get(i), corners.get((i + 1) % size)) > 150)
				corners.remove(i);
			else
				i++;
		}
		n = corners.size();

		if (n == 3)
			return recogniseTriangle(corners, bounds);
		if (n == 4)
			return recogniseQuad(corners, bounds);
		if (n == 5)
			return new int[] { SHAPE_PENTAGON, SHAPE_HEXAGON, SHAPE_OVAL };
		if (n == 6)
			return new int[] { SHAPE_HEXAGON, SHAPE_PENTAGON, SHAPE_OVAL };
		return new int[] { SHAPE_OVAL, SHAPE_RECTANGLE };
	}

	/**
	 * A triangle with a corner near 90 degrees is a right triangle, turned so its right angle sits
	 * where it was drawn (bottom-left unturned); otherwise an isosceles one turned towards its apex
	 * (top unturned).
	 */
	private int[] recogniseTriangle(ArrayList<PointF> c, RectF bounds) {
		int right = -1;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(angle(c.get((i + 2) % 3), c.get(i), c.get((i + 1) % 3)) - 90) < 15)
				right = i;
		}
		int isosceles = SHAPE_TRIANGLE + rotationToward(apex(c, bounds), bounds);
		if (right < 0)
			return new int[] { isosceles, SHAPE_RIGHT_TRIANGLE };
		PointF p = c.get(right);
		boolean left = p.x < bounds.centerX();
		boolean bottom = p.y > bounds.centerY();
		int rotation = left ? (bottom ? 0 : 1000) : (bottom ? 3000 : 2000);
		return new int[] { SHAPE_RIGHT_TRIANGLE + rotation, isosceles };
	}

	/** The corner farthest from the opposite side's middle. */
	private static PointF apex(ArrayList<PointF> c, RectF bounds) {
		PointF best = c.get(0);
		float bestDistance = -1;
		for (int i = 0; i < 3; i++) {
			PointF a = c.get((i + 1) % 3);
			PointF b = c.get((i + 2) % 3);
			PointF mid = new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);
			float d = distance(c.get(i), mid);
			if (d > bestDistance) {
				bestDistance = d;
				best = c.get(i);
			}
		}
		return best;
	}

	/** 0 for a point at the top, 1000 at the right, 2000 at the bottom, 3000 at the left. */
	private static int rotationToward(PointF p, RectF bounds) {
		float dx = (p.x - bounds.centerX()) / Math.max(1, bounds.width());
		float dy = (p.y - bounds.centerY()) / Math.max(1, bounds.height());
		if (Math.abs(dy) >= Math.abs(dx))
			return dy < 0 ? 0 : 2000;
		return dx > 0 ? 1000 : 3000;
	}

	/**
	 * Corners at the middles of the bounds' sides make a diamond, square corners a rectangle, and
	 * anything else a parallelogram.
	 */
	private int[] recogniseQuad(ArrayList<PointF> c, RectF bounds) {
		float tolerance = Math.max(bounds.width(), bounds.height()) * 0.2f;
		int midSides = 0;
		for (PointF p : c) {
			if (Math.abs(p.x - bounds.centerX()) < tolerance && (Math.abs(p.y - bounds.top) < tolerance || Math.abs(p.y - bounds.bottom) < tolerance))
				midSides++;
			else if (Math.abs(p.y - bounds.centerY()) < tolerance && (Math.abs(p.x - bounds.left) < tolerance || Math.abs(p.x - bounds.right) < tolerance))
				midSides++;
		}
		if (midSides == 4)
			return new int[] { SHAPE_DIAMOND, SHAPE_RECTANGLE, SHAPE_OVAL };
		boolean square = true;
		for (int i = 0; i < 4; i++) {
			if (Math.abs(angle(c.get((i + 3) % 4), c.get(i), c.get((i + 1) % 4)) - 90) > 12)
				square = false;
		}
		if (square)
			return new int[] { SHAPE_RECTANGLE, SHAPE_PARALLELOGRAM, SHAPE_OVAL };
		return new int[] { SHAPE_PARALLELOGRAM, SHAPE_RECTANGLE, SHAPE_DIAMOND };
	}

	/** The angle at b, in degrees, between the lines to a and c. */
	private static double angle(PointF a, PointF b, PointF c) {
		double a1 = Math.atan2(a.y - b.y, a.x - b.x);
		double a2 = Math.atan2(c.y - b.y, c.x - b.x);
		double d = Math.abs(Math.toDegrees(a1 - a2));
		return d > 180 ? 360 - d : d;
	}

	private static float distance(PointF a, PointF b) {
		return (float)Math.hypot(a.x - b.x, a.y - b.y);
	}

	/** Ramer-Douglas-Peucker: the stroke's corners, dropping points within epsilon of a chord. */
	private static ArrayList<PointF> simplify(ArrayList<PointF> points, float epsilon) {
		ArrayList<PointF> result = new ArrayList<PointF>();
		if (points.size() < 3) {
			result.addAll(points);
			return result;
		}
		// A closed stroke starts and ends at one place: split it at its farthest point.
		int far = 0;
		float farDistance = -1;
		for (int i = 1; i < points.size(); i++) {
			float d = distance(points.get(0), points.get(i));
			if (d > farDistance) {
				farDistance = d;
				far = i;
			}
		}
		simplify(points, 0, far, epsilon, result);
		result.remove(result.size() - 1);
		simplify(points, far, points.size() - 1, epsilon, result);
		return result;
	}

	private static void simplify(ArrayList<PointF> points, int from, int to, float epsilon, ArrayList<PointF> out) {
		PointF a = points.get(from);
		PointF b = points.get(to);
		float length = Math.max(distance(a, b), 0.001f);
		int index = -1;
		float max = 0;
		for (int i = from + 1; i < to; i++) {
			PointF p = points.get(i);
			float d = Math.abs((b.x - a.x) * (a.y - p.y) - (a.x - p.x) * (b.y - a.y)) / length;
			if (d > max) {
				max = d;
				index = i;
			}
		}
		if (index >= 0 && max > epsilon) {
			simplify(points, from, index, epsilon, out);
			out.remove(out.size() - 1);
			simplify(points, index, to, epsilon, out);
		} else {
			out.add(a);
			out.add(b);
		}
	}
}
