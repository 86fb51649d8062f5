/*
 * Renders a list of enriched processing-time subtypes as cards in a RecyclerView.
 * onCreateViewHolder inflates processing_time_card, and the holder resolves every child view into
 * a ProcessingTimeCardBinding once, so onBindViewHolder only sets text and visibility. Ranges are
 * sorted with RangeUnitConverter and then RangeValueParser as keys, and printed through
 * RangeDisplayFormatter. Lists submitted to the adapter are diffed with
 * ProcessingTimeDiffCallback, which decides which cards are rebound.
 */
package app.ui;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlador.uscisprocessingtime.R;
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeRange;
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeSubtypeEnriched;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.databinding.ProcessingTimeCardBinding;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one card per enriched processing-time subtype.
 */
public final class ProcessingTimeAdapter extends ListAdapter {

    /**
     * Kept for the lifetime of the adapter and handed to each view holder it creates.
     */
    public final FragmentActivity fragmentActivity;

    public static final class ProcessingTimeViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        /**
         * Assigned only on the path where every lookup succeeds; on every other path the
         * constructor throws, so any holder that exists has a complete binding.
         */
        public final ProcessingTimeCardBinding binding;

        /**
         * Binding throws if the inflated card lacks any required view, so a layout mismatch fails
         * when the holder is created rather than when it is bound.
         */
        public ProcessingTimeViewHolder(View itemView, FragmentActivity fragmentActivity) {
            super(itemView);
            this.itemView = itemView;
            // Binds the card's views; a missing one is reported by its resource name.
            int missingId = R.id.processingTimeCard;
            // Lookups run in a fixed order, and each runs only if all earlier ones found their
            // view, so missingId ends up naming the first absent view. For example, if the card
            // and processingTimeContent are found but processingTimeContentLabel is not, the
            // exception names processingTimeContentLabel and the later views are never looked up.
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(itemView, R.id.processingTimeCard);
            if (materialCardView != null) {
                missingId = R.id.processingTimeContent;
                TextView contentView = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeContent);
                if (contentView != null) {
                    missingId = R.id.processingTimeContentLabel;
                    TextView contentLabel = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeContentLabel);
                    if (contentLabel != null) {
                        missingId = R.id.processingTimeEstimatedTimeRange;
                        TextView rangeView = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeEstimatedTimeRange);
                        if (rangeView != null) {
                            missingId = R.id.processingTimeEstimatedTimeRangeLabel;
                            TextView rangeLabel = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeEstimatedTimeRangeLabel);
                            if (rangeLabel != null) {
                                missingId = R.id.processingTimeFormType;
                                TextView formTypeView = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeFormType);
                                if (formTypeView != null) {
                                    missingId = R.id.processingTimeFormTypeLabel;
                                    TextView formTypeLabel = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeFormTypeLabel);
                                    if (formTypeLabel != null) {
                                        missingId = R.id.processingTimeReceiptDateForACaseInquiry;
                                        TextView receiptDateView = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeReceiptDateForACaseInquiry);
                                        if (receiptDateView != null) {
                                            missingId = R.id.processingTimeReceiptDateForACaseInquiryLabel;
                                            TextView receiptDateLabel = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeReceiptDateForACaseInquiryLabel);
                                            if (receiptDateLabel != null) {
                                                // The layout root must be a TableRow, otherwise this
                                                // cast fails.
                                                this.binding = new ProcessingTimeCardBinding((TableRow) itemView, materialCardView, contentView,
                                                                contentLabel, rangeView, rangeLabel, formTypeView, formTypeLabel, receiptDateView, receiptDateLabel);
                                                // Returns before the throw below, which is reached
                                                // only when some lookup returned null.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full package:type/entry name of the id, so the message
            // points at the exact layout entry.
            String missingName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.processing_time_card, viewGroup, false);
        // Every call inflates a new card; RecyclerView then reuses the returned holder for other
        // positions through onBindViewHolder.
        return new ProcessingTimeViewHolder(view, this.fragmentActivity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ProcessingTimeViewHolder. Every
        // view this method touches is written on every call, because a recycled holder still shows
        // the previous item's values.
        ProcessingTimeViewHolder processingTimeViewHolder = (ProcessingTimeViewHolder) holder;
        Object item = getItem(position);
        // getItem reads from the list last submitted to the adapter; an item of any other type
        // would fail this cast.
        ProcessingTimeSubtypeEnriched processingTimeSubtypeEnriched = (ProcessingTimeSubtypeEnriched) item;
        processingTimeViewHolder.binding.processingTimeFormType.setText(processingTimeSubtypeEnriched.getSubtypeInfoEn());
        TextView rangeView = processingTimeViewHolder.binding.processingTimeEstimatedTimeRange;
        List<ProcessingTimeRange> ranges = processingTimeSubtypeEnriched.getRanges();
        // When there are no ranges the text is set to null, which clears what a recycled card
        // showed before.
        String rangesText = null;
        // An empty list gives an empty string from joinToString, so the range view shows nothing,
        // as it does for null. The limit of -1 means no entries are cut, so the "..." truncation
        // text never appears.
        if (ranges != null) {
            // Ranges are ordered by unit, then by value, and shown joined with " - ".
            Function1[] converters = {RangeUnitConverter.INSTANCE, RangeValueParser.INSTANCE};
            // With ranges "12" and "6" in the same unit "Months", this gives "6 Months - 12
            // Months".
            rangesText = CollectionsKt.joinToString(CollectionsKt.sortedWith(ranges, ComparisonsKt.compareBy(converters)), " - ", "", "", -1, "...",
                                                       RangeDisplayFormatter.INSTANCE);
        }
        rangeView.setText(rangesText);
        // Set on every bind, like the form type, so a reused card never keeps an older receipt
        // date.
        processingTimeViewHolder.binding.processingTimeReceiptDateForACaseInquiry.setText(processingTimeSubtypeEnriched.getServiceRequestDateEn());
        // Pilot content is only shown when getPilotForm is exactly true. A null or false value
        // hides both views, also on a card reused from a pilot form.
        if (Intrinsics.areEqual(processingTimeSubtypeEnriched.getPilotForm(), true)) {
            // The label and content are made visible here because a recycled card may have had
            // them set to GONE by an earlier non-pilot item.
            processingTimeViewHolder.binding.processingTimeContentLabel.setVisibility(View.VISIBLE);
            processingTimeViewHolder.binding.processingTimeContent.setVisibility(View.VISIBLE);
            processingTimeViewHolder.binding.processingTimeContent.setText(processingTimeSubtypeEnriched.getPilotContentEn());
        } else {
            // GONE rather than INVISIBLE removes the views from layout, so non-pilot cards leave
            // no space for the content block. The old content text stays but is hidden, and the
            // pilot branch rewrites it before showing it.
            processingTimeViewHolder.binding.processingTimeContentLabel.setVisibility(View.GONE);
            processingTimeViewHolder.binding.processingTimeContent.setVisibility(View.GONE);
        }
    }

    public ProcessingTimeAdapter(FragmentActivity fragmentActivity) {
        // The diff callback is a stateless singleton, so every adapter instance can share it.
        super(ProcessingTimeDiffCallback.INSTANCE);
        this.fragmentActivity = fragmentActivity;
    }
}
