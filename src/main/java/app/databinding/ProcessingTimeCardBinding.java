/*
 * Holds the views of one processing-time card, each handed in by the constructor and never
 * reassigned. Each value view has a Label partner for its caption: content, estimated time range,
 * form type, and receipt date for a case inquiry.
 */
package app.databinding;

import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of processing_time_card: the card and its labelled values.
 */
public final class ProcessingTimeCardBinding {
    /**
     * The table row that contains the card; the outermost view of this binding.
     */
    public final TableRow root;
    /**
     * The card inside the root row that holds all the text views below.
     */
    public final MaterialCardView processingTimeCard;
    public final TextView processingTimeContent;
    public final TextView processingTimeContentLabel;
    public final TextView processingTimeEstimatedTimeRange;
    public final TextView processingTimeEstimatedTimeRangeLabel;
    public final TextView processingTimeFormType;
    public final TextView processingTimeFormTypeLabel;
    /**
     * The receipt date for a case inquiry; its caption is the field after it.
     */
    public final TextView processingTimeReceiptDateForACaseInquiry;
    public final TextView processingTimeReceiptDateForACaseInquiryLabel;

    /**
     * Eight of the parameters are TextViews, so callers that swap two of them still compile but
     * fill the wrong views; the argument order must follow the declaration order.
     */
    public ProcessingTimeCardBinding(TableRow root, MaterialCardView processingTimeCard, TextView processingTimeContent,
                                     TextView processingTimeContentLabel, TextView processingTimeEstimatedTimeRange,
                                     TextView processingTimeEstimatedTimeRangeLabel, TextView processingTimeFormType,
                                     TextView processingTimeFormTypeLabel, TextView processingTimeReceiptDateForACaseInquiry,
                                     TextView processingTimeReceiptDateForACaseInquiryLabel) {
        // Every field is assigned exactly once, in declaration order.
        this.root = root;
        this.processingTimeCard = processingTimeCard;
        this.processingTimeContent = processingTimeContent;
        this.processingTimeContentLabel = processingTimeContentLabel;
        this.processingTimeEstimatedTimeRange = processingTimeEstimatedTimeRange;
        this.processingTimeEstimatedTimeRangeLabel = processingTimeEstimatedTimeRangeLabel;
        this.processingTimeFormType = processingTimeFormType;
        this.processingTimeFormTypeLabel = processingTimeFormTypeLabel;
        this.processingTimeReceiptDateForACaseInquiry = processingTimeReceiptDateForACaseInquiry;
        this.processingTimeReceiptDateForACaseInquiryLabel = processingTimeReceiptDateForACaseInquiryLabel;
    }
}
