/*
 * Shows a five-star rating dialog that keeps the current score in numOfStar and redraws its views
 * through onStarClicked on every star tap, starting from five. Pressing the rate button closes the
 * dialog and records in preferences that the user has rated. Half a second later it opens either a
 * mail composer holding the typed feedback (under four stars) or the store page (four or five),
 * then tells the listener. The later button closes the dialog and notifies the listener if one was
 * given.
 */
package com.tools.filerecovery.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tools.filerecovery.R;
import com.tools.filerecovery.preference.MyPreference;

public class RatingAppDialog extends Dialog {

    /**
     * Used to resolve colors and strings in onStarClicked and to launch the mail or store intent
     * after the dialog has been dismissed.
     */
    private Context context;
    /**
     * Current rating. Only onStarClicked writes it, and the rate button reads it to choose between
     * feedback and store. The constructor applies this default of 5 before any tap.
     */
    private int    numOfStar = 5;

    /**
     * The whole dialog is set up here: layout inflated, views looked up and all listeners wired,
     * so only show() is needed after construction.
     */
    public RatingAppDialog(Context context, final RatingCallbackListener callbackListener) {
        super(context);
        this.context = context;

        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible
            // around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        window.setGravity(Gravity.CENTER);
        // The dialog takes the full screen width, and its height is just large enough for the
        // layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imgEmotion = findViewById(R.id.img_emotion);
        ImageView imgStar1 = findViewById(R.id.ic_star_1);
        ImageView imgStar2 = findViewById(R.id.ic_star_2);
        ImageView imgStar3 = findViewById(R.id.ic_star_3);
        ImageView imgStar4 = findViewById(R.id.ic_star_4);
        ImageView imgStar5 = findViewById(R.id.ic_star_5);

        TextView tvRate = findViewById(R.id.tv_rate);
        TextView tvLater = findViewById(R.id.tv_later);
        TextView tvGuide = findViewById(R.id.tv_guide);

        EditText edtFeedback = findViewById(R.id.edtFeedback);
        // The five star listeners differ only in the count they pass, so tapping star n fills
        // stars 1 to n and updates the texts for n.
        imgStar1.setOnClickListener(          // Set action for star
                v -> onStarClicked(1
                        , imgEmotion
                        , imgStar1
                        , imgStar2
                        , imgStar3
                        , imgStar4
                        , imgStar5
                        , tvRate
                        , tvGuide));
        imgStar2.setOnClickListener(          // Set action for star
                v -> onStarClicked(2
                        , imgEmotion
                        , imgStar1
                        , imgStar2
                        , imgStar3
                        , imgStar4
                        , imgStar5
                        , tvRate
                        , tvGuide));
        imgStar3.setOnClickListener(          // Set action for star
                v -> onStarClicked(3
                        , imgEmotion
                        , imgStar1
                        , imgStar2
                        , imgStar3
                        , imgStar4
                        , imgStar5
                        , tvRate
                        , tvGuide));
        imgStar4.setOnClickListener(          // Set action for star
                v -> onStarClicked(4
                        , imgEmotion
                        , imgStar1
                        , imgStar2
                        , imgStar3
                        , imgStar4
                        , imgStar5
                        , tvRate
                        , tvGuide));
        imgStar5.setOnClickListener(          // Set action for star
                v -> onStarClicked(5
                        , imgEmotion
                        , imgStar1
                        , imgStar2
                        , imgStar3
                        , imgStar4
                        , imgStar5
                        , tvRate
                        , tvGuide));
        // Applies the 5-star state before the dialog is shown: all stars filled, the 5-star face,
        // the rate_us label and the feedback field hidden.
        onStarClicked(numOfStar       // Init as 5 star
                , imgEmotion
                , imgStar1
                , imgStar2
                , imgStar3
                , imgStar4
                , imgStar5
                , tvRate
                , tvGuide);

        tvRate.setOnClickListener(v -> {
            // Guard for a zero rating; within this class onStarClicked only receives counts from 1
            // to 5.
            if (numOfStar <= 0)
                return;
            dismiss();
            // The rated flag is saved for any rating, low or high, before the follow-up screen
            // opens.
            MyPreference.Companion.getInstance(context).putPrefRatedApp(true);
            // The follow-up runs 500 ms later on the main thread, after the dismiss, and reads
            // numOfStar and the feedback text at that moment. For example, 3 stars with text typed
            // opens a mail whose body is that text.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (numOfStar < 4) {
                    // The package name becomes the mail subject through the title parameter.
                    showFeedbackDialog(this.context, context.getPackageName(), "feedback@mail.example", edtFeedback.getText().toString()); // Show send feedback screen.
                }
                else {
                    rateApp(this.context, context.getPackageName());            // Show rate app screen.
                }
                callbackListener.onRatingCallback();
            }, 500);
        });

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callbackListener != null) {
                    callbackListener.onLaterCallback();
                }
            }
        });
    }

    /**
     * Builds a mailto URI whose subject and body are percent-encoded by Uri.encode, so spaces or
     * ampersands in the feedback cannot break the query. Any exception while starting the
     * activity, such as no app handling mailto, is caught and only printed.
     */
    public void showFeedbackDialog(Context activity, String title, String mail, String content){
        try {
            String uriText = "mailto:"+ mail +
                    "?subject=" + Uri.encode(title) +
                    "&body=" + Uri.encode(content);

            Uri uri = Uri.parse(uriText);

            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(uri);
            activity.startActivity(sendIntent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store listing for packageId, with the intent restricted to the single package set
     * below. NEW_TASK lets the start work from a context that is not an activity.
     */
    public void rateApp(Context context, String packageId) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageId));
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        marketIntent.setPackage("com.android.vending");
        context.startActivity(marketIntent);

    }

    /**
     * Stores the count, then derives every view from it. The face image is picked for 1 to 5 and
     * hidden at 0, and stars are active up to the count, so 3 gives stars 1 to 3 active and 4 to 5
     * inactive.
     */
    private void onStarClicked(int numOfStarIn, ImageView imgEmoji, ImageView imgStar1, ImageView imgStar2, ImageView imgStar3, ImageView imgStar4, ImageView imgStar5, TextView tvRate, TextView tvGuide) {
        this.numOfStar = numOfStarIn;
        if (numOfStarIn == 0) {
            imgEmoji.setVisibility(View.GONE);
        }
        else {
            imgEmoji.setVisibility(View.VISIBLE);
        }
        if (numOfStarIn == 1) {
            imgEmoji.setImageResource(R.drawable.img_1_star);
        }
        if (numOfStarIn == 2) {
            imgEmoji.setImageResource(R.drawable.img_2_star);
        }
        if (numOfStarIn == 3) {
            imgEmoji.setImageResource(R.drawable.img_3_star);
        }
        if (numOfStarIn == 4) {
            imgEmoji.setImageResource(R.drawable.img_4_star);
        }
        if (numOfStarIn == 5) {
            imgEmoji.setImageResource(R.drawable.img_5_star);
        }
        if (numOfStarIn >= 1) {
            imgStar1.setImageResource(R.drawable.ic_star_active);
        }
        else {
            imgStar1.setImageResource(R.drawable.ic_star_inactive);
        }
        if (numOfStarIn >= 2) {
            imgStar2.setImageResource(R.drawable.ic_star_active);
        }
        else {
            imgStar2.setImageResource(R.drawable.ic_star_inactive);
        }
        if (numOfStarIn >= 3) {
            imgStar3.setImageResource(R.drawable.ic_star_active);
        }
        else {
            imgStar3.setImageResource(R.drawable.ic_star_inactive);
        }
        if (numOfStarIn >= 4) {
            imgStar4.setImageResource(R.drawable.ic_star_active);
        }
        else {
            imgStar4.setImageResource(R.drawable.ic_star_inactive);
        }
        if (numOfStarIn >= 5) {
            imgStar5.setImageResource(R.drawable.ic_star_active);
        }
        else {
            imgStar5.setImageResource(R.drawable.ic_star_inactive);
        }
        // Text color is white for any positive count. The label reads rate_us at 4 or more and
        // feedback below, matching the branch the rate button takes.
        tvRate.setTextColor(ContextCompat.getColor(this.context, numOfStarIn > 0 ? R.color.white : R.color.black));
        tvRate.setText(this.context.getString(numOfStarIn >= 4 ? R.string.rate_us : R.string.feedback));
        // Alpha and background are set only for a positive count; nothing here changes them for
        // zero.
        if (numOfStarIn > 0) {
            tvRate.setAlpha(1);
            tvRate.setBackgroundResource(R.drawable.bg_btn_home);
        }
        // Guide text is the apology below 4, pretty_good at exactly 4 and i_love_it at 5.
        if (numOfStarIn < 4) {
            tvGuide.setText(this.context.getString(R.string.oh_no_we_will_try_to_improve));
        }
        else {
            tvGuide.setText(this.context.getString(numOfStarIn == 4 ? R.string.pretty_good : R.string.i_love_it));
        }

        // tv_best is shown for every count except 5.
        if (numOfStarIn == 5) {
            this.findViewById(R.id.tv_best).setVisibility(View.GONE);
        }
        else {
            this.findViewById(R.id.tv_best).setVisibility(View.VISIBLE);
        }

        // The feedback field appears at 3 stars or fewer, the same range in which the rate button
        // mails its text.
        this.findViewById(R.id.edtFeedback).setVisibility(numOfStarIn <= 3 ? View.VISIBLE : View.GONE);
    }

}
