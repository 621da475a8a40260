/*
 * A title bar built on RelativeLayout that creates up to six child views (text and image at left,
 * center and right) in its constructor. It reads styled XML attributes for the background, a
 * visibleParts bit mask, texts and drawables. Only the children whose bit is set in the mask are
 * added to the layout. Every child and the bar itself send clicks to one onClick, which maps the
 * clicked view back to its bit; only the left image has an action, finishing the host Activity.
 * The mask is read once, in the constructor.
 */
package com.yy.ss.hotx.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.ss.hotx.R;

public class ActionBar extends RelativeLayout implements OnClickListener{

    /**
     * Multiplies by screen density and adds 0.5 before the int cast, so positive values round to
     * the nearest pixel: 14 dp at density 2.75 gives 38.5 + 0.5 = 39 px.
     */
    private static int dpToPx(Context context, float dp) {
    	float density = context.getResources().getDisplayMetrics().density;
    	return (int) (dp * density + 0.5f);
    }
	
    private ImageView leftIcon;
    private ImageView centerIcon;
    private ImageView rightIcon;
    
    private TextView leftText;
    private TextView centerText;
    private TextView rightText;

    
    /**
     * Sizes are in sp and are applied only in the constructor, so changing these fields afterwards
     * does not resize the existing texts.
     */
    private int centerTextSize = 18;
    private int sideTextSize = 14;
    
    int darkTextColor = Color.parseColor("#333333");
    int lightGrayColor = Color.parseColor("#dedede");
    
    // Bit flags: 1 left text, 2 right text, 4 center text, 8 left image, 16 right image, 32 center image
    private int visibleFlags = 0;
    
    /**
     * Used for the left and right labels only, giving them 15 dp of horizontal padding inside
     * their bounds, in addition to the 10 dp outer margin set when they are added.
     */
    class ActionBarTextView extends TextView {

		public ActionBarTextView(Context context) {
			super(context);
			int ph = dpToPx(getContext(),15f);
			setPadding(ph, 0, ph, 0);
		}

    }
    
    public ActionBar(Context context) {
		this(context, null);
	}

    public ActionBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

    /**
     * Children are created and wired to the click listener before the attributes are read, because
     * the attribute pass sets their text and images even when they end up not attached.
     */
    public ActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		centerIcon = new ImageView(context);
		centerIcon.setOnClickListener(this);
		leftIcon = new ImageView(context);
		leftIcon.setScaleType(ScaleType.CENTER);
		// Only the left icon gets this 14 dp padding on every side; the right and center icons
		// keep none.
		int pxAll = dpToPx(getContext(),14);
		leftIcon.setPadding(pxAll, pxAll, pxAll, pxAll);
		leftIcon.setOnClickListener(this);
		rightIcon = new ImageView(context);
		rightIcon.setScaleType(ScaleType.CENTER);
		rightIcon.setOnClickListener(this);
		
		centerText = new TextView(context);
		centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, centerTextSize);
		centerText.setTextColor(darkTextColor);
		centerText.setGravity(Gravity.CENTER);
		centerText.setOnClickListener(this);
		
		leftText = new ActionBarTextView(context);
		leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sideTextSize);
		leftText.setTextColor(darkTextColor);
		leftText.setGravity(Gravity.CENTER);
		leftText.setOnClickListener(this);
		
		rightText = new ActionBarTextView(context);
		rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sideTextSize);
		rightText.setTextColor(darkTextColor);
		rightText.setGravity(Gravity.CENTER);
		rightText.setOnClickListener(this);
		
		this.setOnClickListener(this);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionBar);
		Drawable background = a.getDrawable(R.styleable.ActionBar_barBackground);
		if (background == null) {
			// Used when the barBackground attribute is absent.
			background = new ColorDrawable(getResources().getColor(R.color.action_bar_background));
		}
		setBackground(background);
		
		// The default is the current mask, 0. When the attribute is missing or 0 the block is
		// skipped and no child is added, so the bar shows only its background.
		int tempVisibleFlags = a.getInt(R.styleable.ActionBar_visibleParts, visibleFlags);
		if (visibleFlags != tempVisibleFlags) {
			this.visibleFlags = tempVisibleFlags;
			removeAllViews();
			// Views are added center text, side texts, then images, so later images draw over
			// earlier texts where they overlap. For example, visibleParts 12 (4 + 8) adds the
			// centered title and the left image.
			if (isFlagSet(4)) {
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				params.addRule(CENTER_IN_PARENT, TRUE);
				this.addView(centerText, params);
			}
			if (isFlagSet(1)) {
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				params.addRule(ALIGN_PARENT_LEFT, TRUE);
				params.leftMargin = dpToPx(context, 10);
				this.addView(leftText, params);
			}
			if (isFlagSet(2)) {
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				params.rightMargin = dpToPx(context, 10);
				params.addRule(ALIGN_PARENT_RIGHT, TRUE);
				this.addView(rightText, params);			
			}
			if (isFlagSet(32)) {
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(CENTER_IN_PARENT, TRUE);
				this.addView(centerIcon, params);
			}
			if (isFlagSet(8)) {
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(ALIGN_PARENT_LEFT, TRUE);
				params.addRule(CENTER_VERTICAL, TRUE);
				this.addView(leftIcon, params);
			}
			if (isFlagSet(16)) {
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(ALIGN_PARENT_RIGHT, TRUE);
				params.addRule(CENTER_VERTICAL, TRUE);
				this.addView(rightIcon, params);			
			}
		}
		// A missing attribute yields null, which leaves that text or image empty.
		String str = a.getString(R.styleable.ActionBar_centerText);
		centerText.setText((str));
		str = a.getString(R.styleable.ActionBar_leftText);
		leftText.setText((str));
		str = a.getString(R.styleable.ActionBar_rightText);
		rightText.setText((str));
		
		Drawable drawable = a.getDrawable(R.styleable.ActionBar_leftImage);
		leftIcon.setImageDrawable(drawable);
		
		drawable = a.getDrawable(R.styleable.ActionBar_rightImage);
		rightIcon.setImageDrawable(drawable);
		
		drawable = a.getDrawable(R.styleable.ActionBar_centerImage);
		centerIcon.setImageDrawable(drawable);
		
		// Must follow every read from the TypedArray.
		a.recycle();
		
	}
    
    @Override
    public void setBackground(Drawable background) {
    	super.setBackgroundDrawable(background);
    }
    
    /**
     * True only when every bit of flag is present in the mask. For flag -1 that holds only if the
     * mask is -1 as well.
     */
    private boolean isFlagSet(int flag) {
		int temp= visibleFlags & flag;
		if(temp==flag){
			return true;
		} else {
			return false;
		}
	}
    
    

	@Override
	public void onClick(View v) {
		// Stays -1 when the bar itself was clicked; isFlagSet(-1) and the check below then skip
		// any action.
		int id = -1;
		if (v == leftIcon) {
			id = 8;
		} else if (v == leftText) {
			id = 1;
		} else if (v == rightIcon) {
			id = 16;
		} else if (v == rightText) {
			id = 2;
		} else if (v == centerIcon) {
			id = 32;
		} else if (v == centerText) {
			id = 4;
		}

		if (isFlagSet(id)) {
			if (id != -1) {
				switch (id) {
				// The left image finishes the Activity only when the view's context is an
				// Activity; otherwise the click does nothing.
				case 8:
					// Left image acts as a back button
					Context context = getContext();
					if (context instanceof Activity) {
						((Activity) context).finish();
					}
					break;
				default:
					break;
				}
			}
		}
	}

}
