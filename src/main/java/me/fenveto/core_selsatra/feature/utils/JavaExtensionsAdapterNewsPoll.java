/*
 * Renders the poll of a news feed item inside an already inflated item view and handles voting on
 * it. init picks one of two modes: when the poll's vote flag is "1" it shows a result row per
 * answer with a percentage and a proportional bar; otherwise it shows tappable answers, an
 * optional free-text "other" answer and a vote button. Taps record state in three maps keyed by
 * answer id or poll id, and those maps drive both the enabling of the vote button and the checks
 * run before the selection goes to the caller's callback. The constructor binds the view fields
 * that init needs.
 */
package me.fenveto.core_selsatra.feature.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selsatra.base.BaseView;
import com.selsatra.images.Extensions_IntKt;
import com.selsatra.module.utils._extensions.Keyboard;
import com.pranavpandey.android.dynamic.toasts.DynamicToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.fenveto.core_selsatra.R;
import me.fenveto.core_selsatra.base.BasePresenter;
import me.fenveto.core_selsatra.kotlin._intents.IntentNews;
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterNews;
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor;
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPollAnswer;
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed;
import me.fenveto.core_selsatra.kotlin.news.ui.AdapterNews;

import mehdi.sakout.fancybuttons.FancyButton;

import static me.fenveto.core_selsatra.kotlin.events.utils.Constants_SurveyKt.SURVEY_ANSWER_OPTION_AT_EXACTLY;
import static me.fenveto.core_selsatra.kotlin.events.utils.Constants_SurveyKt.SURVEY_ANSWER_OPTION_AT_LEAST;
import static me.fenveto.core_selsatra.kotlin.events.utils.Constants_SurveyKt.SURVEY_ANSWER_OPTION_AT_MOST;

public class JavaExtensionsAdapterNewsPoll {

    /**
     * Largest width of a result bar in pixels: the screen width minus the result text size and the
     * padding on both sides, e.g. 1080 - 120 - 2 × 30 = 900.
     */
    private final int mWidth;
    private final ModelNewsFeed poll;

    /**
     * Receives a vote that passed every check: the chosen answers' texts and ids in matching
     * order, whether the poll's display flag is "1", and the trimmed "other" text, or null when
     * "other" is not checked.
     */
    public interface ExtensionsAdapterNewsPollJavaOnClick {
        void onClick(List<String> pollQuestions, List<Integer> pollQuestionsIds, Boolean display, String otherQuestion);
    }

    @BindView(R.id.llNewsPollViewAnswer)
    LinearLayout llNewsPollViewAnswer;
    @BindView(R.id.btnEventSurvey)
    Button btnEventSurvey;
    @BindView(com.selsatra.elfa.R.id.btnButtonShare)
    FancyButton mBtnButtonShare;
    @BindView(R.id.tvEventSurveyTitle)
    View tvEventSurveyTitle;
    @BindView(R.id.llEventSurvey)
    LinearLayout llEventSurvey;

    /**
     * Maps answer id to checked state. It is written only by taps in getViewSurveyItemSelect and
     * read through getCheckboxSelect, which treats a missing id as unchecked.
     */
    private final HashMap<String, Boolean> checkboxSelect = new HashMap<>();
    /**
     * Maps poll id to the state of the "other" checkbox, written only by that checkbox's tap
     * handler.
     */
    private final HashMap<String, Boolean> isOthers = new HashMap<>();
    /**
     * Maps poll id to the "other" text field; an entry exists only when the poll allows a custom
     * answer.
     */
    private final HashMap<String, EditText> editTexts = new HashMap<>();

    public JavaExtensionsAdapterNewsPoll(View itemView, ModelNewsFeed modelNewsFeed) {
        this.poll = modelNewsFeed;
        // Binding has to happen before the size lookups and before init, which uses the bound
        // fields.
        ButterKnife.bind(this, itemView);
        int padding = (int) itemView.getContext().getResources().getDimension(R.dimen.size_poll_result_padding);
        int sizeText = (int) itemView.getContext().getResources().getDimension(R.dimen.size_poll_result_text);
        this.mWidth = (Resources.getSystem().getDisplayMetrics().widthPixels) - sizeText - (padding * 2);
    }

    public void init(BasePresenter presenter, AdapterNews adapterNews, ExtensionsAdapterNewsPollJavaOnClick onClick) {
        // Both containers are cleared first, so calling init again on the same views does not add
        // a second poll beneath the old one.
        llNewsPollViewAnswer.removeAllViews();

        llEventSurvey.removeAllViews();

        btnEventSurvey.setBackgroundTintList(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getButtonMainBackground())));
        btnEventSurvey.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getButtonMain()));

        // When the vote flag is "1", the results are shown instead of the answer list. The counts
        // are summed here so that each row can show its share of the total.
        if ("1".equals(poll.getPoll().getVote())) {
            btnEventSurvey.setVisibility(View.GONE);
            int allCount = 0;
            for (ModelAgendaPollAnswer answer : poll.getPoll().getPollsAnswers()) {
                allCount += Integer.parseInt(answer.getCount());
            }
            llNewsPollViewAnswer.addView(getInfoAnswer(llNewsPollViewAnswer, poll.getPoll().getPollsAnswers(), allCount, poll, presenter, adapterNews));
        } else {
            btnEventSurvey.setVisibility(View.VISIBLE);
            View pollView = getViewSurvey(llEventSurvey, poll, presenter, adapterNews);
            llEventSurvey.addView(pollView);
        }

        btnEventSurvey.setOnClickListener(v -> {
            AnalyticsEvents.get().eventPollsClickVotePollButtonNewsFeed(poll.getNewsTitle(), poll.getChapterId());
            // The checks run in order and stop at the first failure with a toast: first a checked
            // "other" with blank text, then no answer and no "other", then the required-count
            // rule.
            if (isOtherJava(poll) && getEditText(poll).getText().toString().trim().isEmpty()) {
                DynamicToast.make(btnEventSurvey.getContext(), btnEventSurvey.getContext().getString(R.string.common_survey_other_text_error, poll.getPoll().getText())).show();
                return;
            }
            List<Integer> checkboxSelectList = new ArrayList<>();
            List<String> checkboxSelectListAnswer = new ArrayList<>();
            for (ModelAgendaPollAnswer answer : poll.getPoll().getPollsAnswers()) {
                if (getCheckboxSelect(answer)) {
                    // Ids are parsed to Integer and added in the same order as the answer texts
                    // beside them, so both lists line up by index.
                    checkboxSelectList.add(Integer.valueOf(answer.getId()));
                    checkboxSelectListAnswer.add(answer.getAnswer());
                }
            }
            if (checkboxSelectList.size() == 0 && !isOtherJava(poll)) {
                DynamicToast.make(btnEventSurvey.getContext(), btnEventSurvey.getContext().getString(R.string.common_survey_error, poll.getPoll().getText())).show();
                return;
            }
            // The "other" answer counts as one selection. The option says at least N, at most N or
            // exactly N. Any other value skips the count check.
            switch (Integer.parseInt(poll.getPoll().getRequireAnswerOption())) {
                case SURVEY_ANSWER_OPTION_AT_LEAST: {
                    // Example: with "at least 2", one ticked answer plus "other" gives 1 + 1 = 2,
                    // which is not below 2, so the vote passes.
                    if (checkboxSelectList.size() + (isOtherJava(poll) ? 1 : 0) < poll.getNumOfAnswersInt()) {
                        DynamicToast.make(btnEventSurvey.getContext(), btnEventSurvey.getContext().getString(R.string.common_survey_error2, String.valueOf(poll.getNumOfAnswersInt()), poll.getPoll().getText())).show();
                        return;
                    }
                    break;
                }
                case SURVEY_ANSWER_OPTION_AT_MOST: {
                    if (checkboxSelectList.size() + (isOtherJava(poll) ? 1 : 0) > poll.getNumOfAnswersInt()) {
                        DynamicToast.make(btnEventSurvey.getContext(), btnEventSurvey.getContext().getString(R.string.common_survey_error3, String.valueOf(poll.getNumOfAnswersInt()), poll.getPoll().getText())).show();
                        return;
                    }
                    break;
                }
                case SURVEY_ANSWER_OPTION_AT_EXACTLY: {
                    if (checkboxSelectList.size() + (isOtherJava(poll) ? 1 : 0) != poll.getNumOfAnswersInt()) {
                        DynamicToast.make(btnEventSurvey.getContext(), btnEventSurvey.getContext().getString(R.string.common_survey_error4, String.valueOf(poll.getNumOfAnswersInt()), poll.getPoll().getText())).show();
                        return;
                    }
                    break;
                }
            }
            onClick.onClick(
                    checkboxSelectListAnswer,
                    checkboxSelectList,
                    "1".equals(poll.getPoll().getDisplay()),
                    isOtherJava(poll) ? getEditText(poll).getText().toString().trim() : null
            );
            // After submitting, the button stays disabled until a later tap on an answer or on
            // "other" re-evaluates it.
            btnEventSurvey.setEnabled(false);
        });

        tvEventSurveyTitle.setVisibility(View.GONE);
        // The button starts disabled with the faded tint, which replaces the tint set at the top
        // of init. Only taps recorded in the maps enable it.
        btnEventSurvey.setEnabled(false);
        ViewCompat.setBackgroundTintList(btnEventSurvey, ColorStateList.valueOf(UtilsColor.getColorButtonOpacity()));
    }

    private View getInfoAnswer(View itemView, List<ModelAgendaPollAnswer> pollQuestions, int allCount, ModelNewsFeed chapter, BasePresenter presenter, AdapterNews adapterNews) {
        // Builds the results view: title, description and one row per answer. Tapping the title
        // starts the activity from IntentNews.stView only when the presenter is a
        // CommonPresenterNews whose isList is true.
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_common_poll_answer, null);
        LinearLayout linearLayout = view.findViewById(R.id.llNewsPollItemAnswer);
        TextView tvNewsPollTitle = (view.findViewById(R.id.tvNewsPollTitle));
        PollDescriptionHelperKt.setPollDescription(view, chapter, presenter, adapterNews);
        tvNewsPollTitle.setText(chapter.getPoll().getText());
        tvNewsPollTitle.setOnClickListener(v -> {
            if (presenter instanceof CommonPresenterNews) {
                if (((CommonPresenterNews) presenter).isList()) {
                    tvNewsPollTitle.getContext().startActivity(IntentNews.stView(tvNewsPollTitle.getContext(), chapter.getThreadMenuId(), chapter.getId(), true, true, true, true, true));
                }
            }
        });
        linearLayout.removeAllViews();
        for (ModelAgendaPollAnswer pollQuestion : pollQuestions) {
            linearLayout.addView(getInfoItemAnswer(itemView, pollQuestion, allCount));
        }
        return view;
    }

    private View getInfoItemAnswer(View itemView, ModelAgendaPollAnswer pollQuestion, int allCount) {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_common_poll_answer, null);
        TextView tvResultPercent = view.findViewById(R.id.tvResultPercent);
        TextView tvResultLine = view.findViewById(R.id.tvResultLine);
        TextView tvResultText = view.findViewById(R.id.tvResultText);
        // Percent is count × 100 / total, rounded; e.g. 3 of 8 gives 300 / 8 = 37.5, shown as
        // "38%". A zero total shows "0%" and avoids dividing by zero.
        tvResultPercent.setText(String.format("%s%%", allCount == 0 ? 0 : (Math.round(((double) (Integer.parseInt(pollQuestion.getCount()) * 100) / (double) allCount)))));
        tvResultLine.setBackgroundTintList(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getVoteBarTint())));
        // Bar width uses integer division, so with mWidth 900 the same answer gets 900 × 3 / 8 =
        // 337 px. A zero count or a zero total gets a fixed 10 dp instead, so a bar still shows.
        tvResultLine.getLayoutParams().width = allCount == 0 || Integer.parseInt(pollQuestion.getCount()) == 0 ? Extensions_IntKt.dpToPx(10) : (mWidth * Integer.parseInt(pollQuestion.getCount())) / allCount;
        tvResultText.setText(pollQuestion.getAnswer());
        return view;
    }

    /**
     * Builds the voting view. It returns null when the vote flag is "1", but init calls it only in
     * the other case. Tapping the title works as in the results view.
     */
    private View getViewSurvey(View itemView, ModelNewsFeed chapter, BasePresenter presenter, AdapterNews adapterNews) {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_common_poll, null);
        LinearLayout linearLayout = view.findViewById(R.id.llPollQuestions);
        TextView tvNewsPollTitle = (view.findViewById(R.id.tvPollTitle));
        PollDescriptionHelperKt.setPollDescription(view, chapter, presenter, adapterNews);
        View vLine = (view.findViewById(R.id.vLine));
        tvNewsPollTitle.setText(chapter.getPoll().getText());
        tvNewsPollTitle.setOnClickListener(v -> {
            if (presenter instanceof CommonPresenterNews) {
                if (((CommonPresenterNews) presenter).isList()) {
                    tvNewsPollTitle.getContext().startActivity(IntentNews.stView(tvNewsPollTitle.getContext(), chapter.getThreadMenuId(), chapter.getId(), true, true, true, true, true));
                }
            }
        });
        vLine.setVisibility(View.GONE);
        linearLayout.removeAllViews();

        if ("1".equals(chapter.getPoll().getVote())) {
            return null;
        }
        for (ModelAgendaPollAnswer pollQuestion : chapter.getPoll().getPollsAnswers()) {
            linearLayout.addView(getViewSurveyItemSelect(itemView, chapter, pollQuestion));
        }

        // The "other" row appears only when custom answers are allowed. Its field is registered in
        // editTexts here, and that entry is what getEditText looks up later.
        if ("1".equals(chapter.getPoll().getAllowCustomAnswer())) {
            View clOther = view.findViewById(R.id.clOther);
            clOther.setVisibility(View.VISIBLE);
            CheckBox cbOther = view.findViewById(R.id.cbOther);
            TextView tvOther = view.findViewById(R.id.tvOther);
            EditText etOther = view.findViewById(R.id.etOther);

            UtilsColor.setCheckboxStateList(cbOther);
            editTexts.put(chapter.getId(), etOther);

            // Toggling "other" shows or hides its text field and recomputes the button state,
            // because a checked "other" alone is enough to enable voting.
            tvOther.setOnClickListener(v -> {
                cbOther.setChecked(!cbOther.isChecked());
                etOther.setVisibility(cbOther.isChecked() ? View.VISIBLE : View.GONE);
                isOthers.put(chapter.getId(), cbOther.isChecked());
                ViewCompat.setBackgroundTintList(btnEventSurvey, ColorStateList.valueOf(isCheckedAnswer(chapter) ? UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getButtonMainBackground()) : UtilsColor.getColorButtonOpacity()));
                btnEventSurvey.setEnabled(isCheckedAnswer(chapter));
            });
            // The field cannot take focus, so a tap goes to the click listener below and text is
            // entered only through the dialog.
            etOther.setFocusable(false);
            etOther.setOnClickListener(v -> {
                // Opens a dialog that cannot be cancelled and is prefilled with the field's
                // current text. Save copies the dialog input into the field, and both Save and
                // Cancel hide the keyboard.
                EditText input = Objects.requireNonNull(new MaterialDialog.Builder(etOther.getContext())
                        .positiveText(R.string.common_dialog_action_save)
                        .negativeText(R.string.common_dialog_action_cancel)
                        .contentColorRes(R.color.textTextNormal)
                        .customView(R.layout.dialog_common_input, false)
                        .positiveColor(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getTextButtonTint()))
                        .negativeColor(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getTextButtonTint()))
                        .neutralColor(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getTextButtonTint()))
                        .onPositive((dialog, which) -> {
                            EditText currentInput = Objects.requireNonNull(dialog.getCustomView()).findViewById(com.selsatra.elfa.R.id.etInput);
                            etOther.setText(currentInput.getText().toString());
                            Keyboard.hideKeyboard(currentInput);
                        })
                        .onNegative((dialog, which) -> Keyboard.hideKeyboard(Objects.requireNonNull(dialog.getCustomView()).findViewById(com.selsatra.elfa.R.id.etInput))
                        ).cancelable(false)
                        .show().getCustomView()).findViewById(com.selsatra.elfa.R.id.etInput);
                input.setHint(R.string.common_hint_answer_here);
                input.setText(etOther.getText().toString());
                input.requestFocus();
                Keyboard.showKeyboard(etOther);
            });
        }

        return view;
    }

    private View getViewSurveyItemSelect(View itemView, ModelNewsFeed chapter, ModelAgendaPollAnswer pollQuestion) {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_common_poll_question, null);
        CheckBox checkBox = view.findViewById(R.id.cbChoose);
        TextView textView = view.findViewById(R.id.tvChoose);

        UtilsColor.setCheckboxStateList(checkBox);

        // Every row is inflated from the same layout, so each checkbox gets a generated id to keep
        // sibling ids distinct, since Android saves view state by id.
        checkBox.setId(BaseView.generateViewId());
        textView.setText(pollQuestion.getAnswer());
        // The initial checked state comes from the answer's selected flag but is not written to
        // checkboxSelect.
        checkBox.setChecked("1".equals(pollQuestion.getSelected()));
        // A tap on the text toggles the box, records its new state, and updates the vote button's
        // tint and enabled state together.
        textView.setOnClickListener(v -> {
            checkBox.setChecked(!checkBox.isChecked());
            checkboxSelect.put(pollQuestion.getId(), checkBox.isChecked());
            ViewCompat.setBackgroundTintList(btnEventSurvey, ColorStateList.valueOf(isCheckedAnswer(chapter) ? UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getButtonMainBackground()) : UtilsColor.getColorButtonOpacity()));
            btnEventSurvey.setEnabled(isCheckedAnswer(chapter));
        });

        return view;
    }

    /**
     * True when "other" is checked or any answer's recorded state is checked. An empty answer list
     * with no "other" gives false.
     */
    private boolean isCheckedAnswer(ModelNewsFeed chapter) {
        if (isOtherJava(chapter))
            return true;
        for (ModelAgendaPollAnswer pollQuestion : chapter.getPoll().getPollsAnswers()) {
            if (getCheckboxSelect(pollQuestion))
                return true;
        }
        return false;
    }

    private boolean isOtherJava(ModelNewsFeed modelNewsFeed) {
        if (isOthers.containsKey(modelNewsFeed.getId())) {
            return isOthers.get(modelNewsFeed.getId());
        }
        return false;
    }

    /**
     * Throws when the poll has no registered "other" field. Callers reach it only after
     * isOtherJava returns true, which needs a tap on the "other" row, and that row exists only
     * after the field has been registered.
     */
    private EditText getEditText(ModelNewsFeed modelNewsFeed) {
        if (!editTexts.containsKey(modelNewsFeed.getId()))
            throw new RuntimeException("Not found EditText");
        return editTexts.get(modelNewsFeed.getId());
    }

    private boolean getCheckboxSelect(ModelAgendaPollAnswer modelNewsFeedPollAnswer) {
        if (checkboxSelect.containsKey(modelNewsFeedPollAnswer.getId())) {
            return checkboxSelect.get(modelNewsFeedPollAnswer.getId());
        }
        return false;
    }

}
