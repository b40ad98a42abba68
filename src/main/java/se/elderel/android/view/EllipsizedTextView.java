/*
 * A TextView that swaps the platform's plain ellipsis for a configurable, coloured ellipsis string
 * while collapsed. When expanded, it appends a coloured suffix to the full text instead. All
 * rewriting happens in onMeasure. spannableStringBuilder holds the last text this view set itself,
 * and comparing against it separates the view's own output from text set by a caller. fullText
 * keeps the caller's untruncated text so that expanding can restore it. expand and collapse only
 * flip the flag and change maxLines, which causes a new measure pass that redoes the rewrite.
 */
package se.elderel.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import se.elderel.android.R;

public class EllipsizedTextView extends CustomFontTextView {
  private String ellipsis = "…";
  private SpannableString ellipsisSpannable;

  private String ellipsisExpanded = "";
  private SpannableString ellipsisSpannableExpanded;

  private int ellipsisColor;
  private SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
  private boolean expanded = false;
  private CharSequence fullText;

  public EllipsizedTextView(Context context) {
    super(context);
    init(null);
  }

  public EllipsizedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public EllipsizedTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  /**
   * The ellipsis, its colour and the expanded suffix come from the EllipsizedTextView styleable
   * attributes. When an attribute is absent, the field initialiser value stays in place.
   */
  private void init(AttributeSet attrs){
    if (attrs!=null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EllipsizedTextView);
      String ellipsisAttr = typedArray.getString(R.styleable.EllipsizedTextView_ellipsis);
      if (ellipsisAttr != null) ellipsis = ellipsisAttr;
      ellipsisColor = typedArray.getColor(R.styleable.EllipsizedTextView_ellipsisColor, getResources().getColor(R.color.black));
      String ellipsisExpandedAttr = typedArray.getString(R.styleable.EllipsizedTextView_ellipsisExpanded);
      if (ellipsisExpandedAttr != null) ellipsisExpanded = ellipsisExpandedAttr;
      typedArray.recycle();
    }

    ellipsisSpannable = new SpannableString(ellipsis);
    ellipsisSpannable.setSpan(new ForegroundColorSpan(ellipsisColor), 0,
        ellipsis.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    ellipsisSpannableExpanded = new SpannableString(ellipsisExpanded);
    ellipsisSpannableExpanded.setSpan(new ForegroundColorSpan(ellipsisColor), 0,
            ellipsisExpanded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /**
   * Any CharSequence other than String or StringBuilder, such as a Spanned result, is searched
   * through its toString copy.
   */
  private int indexOf(CharSequence sequence, String string) {
    if (sequence instanceof String) return ((String) sequence).indexOf(string);
    else if (sequence instanceof StringBuilder) return ((StringBuilder) sequence).indexOf(string);
    else return sequence.toString().indexOf(string);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The text width is multiplied by maxLines to approximate the total room across all lines. For
    // example, 300 px per line with 3 lines gives a 900 px budget for TextUtils.ellipsize.
    int widthPx = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    CharSequence ellipsizedText = TextUtils.ellipsize(getText(), getPaint(), widthPx * getMaxLines(), getEllipsize());

    if (expanded){
      CharSequence text = getText();
      // The suffix check stops repeated measure passes from appending the suffix again. If the
      // current text is this view's own collapsed output, fullText is used so that the whole text
      // is shown before the suffix.
      if (!text.toString().endsWith(ellipsisSpannableExpanded.toString())) {
        if (fullText != null && text.toString().equals(spannableStringBuilder.toString())) text = fullText;
        spannableStringBuilder.clear();
        setText(spannableStringBuilder.append(text).append(ellipsisSpannableExpanded));
      }
    }else{
      // Text is rewritten only when the platform would actually shorten it. Text that already fits
      // is left alone.
      if (!ellipsizedText.toString().equals(getText().toString())){
        // The width of the custom ellipsis is reserved first, so the custom ellipsis fits where
        // the one-character "…" from TextUtils.ellipsize is replaced.
        float ellipsisWidthPx = widthPx - getPaint().measureText(ellipsis);
        CharSequence ellipsizedTextWithAnEllipsis = TextUtils.ellipsize(getText(), getPaint(),
                ellipsisWidthPx*getMaxLines(), getEllipsize());

        int start = indexOf(ellipsizedTextWithAnEllipsis, "…");
        int end = start + 1;

        CharSequence current = getText();
        // The current text is saved as fullText only when it differs from the last text this view
        // produced, so a re-measure does not overwrite the original with a truncated copy.
        if (!current.toString().equals(spannableStringBuilder.toString())) fullText = current;
        spannableStringBuilder.clear();
        // If no "…" was found, the builder stays empty and the text is not changed.
        if (start>=0){
          setText(spannableStringBuilder.append(ellipsizedTextWithAnEllipsis).replace(start,end, ellipsisSpannable));
        }
      }
    }




  }

  public void expand(){
    expanded = true;
    setMaxLines(Integer.MAX_VALUE);

  }

  public void collapse(){
    expanded = false;
    // Collapsing always goes back to three lines, whatever maxLines was set to before.
    setMaxLines(3);
  }

}
