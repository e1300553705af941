/*
 * Fills a card view from a SlideItem by setting the card's text, background image and graphic
 * image. SlideItem keeps two drawable resource ids and a string, all private with no setters, so
 * each item stays fixed after construction.
 */
package com.BeldaVex.CleanMyAndroid.ui.premium.slider.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;

public class SlideCardBinder {

    /**
     * The view must contain card_textview, card_background and card_graphic; if any is missing,
     * findViewById yields null and the call throws.
     */
    public static void bindSlide(View view, SlideItem card) {
        ((TextView) view.findViewById(R.id.card_textview)).setText(card.getText());
        ((ImageView) view.findViewById(R.id.card_background)).setImageResource(card.getBackgroundRes());
        ((ImageView) view.findViewById(R.id.card_graphic)).setImageResource(card.getGraphicRes());
    }

    public static class SlideItem {

        private int backgroundRes;
        private String text;
        private int graphicRes;

        /**
         * The argument order is background, graphic, then text, which differs from the field
         * order; callers pass both drawable ids first.
         */
        public SlideItem(int backgroundRes, int graphicRes, String text) {
            this.backgroundRes = backgroundRes;
            this.text = text;
            this.graphicRes = graphicRes;
        }

        public String getText() {
            return text;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public int getGraphicRes() {
            return graphicRes;
        }
    }
}
