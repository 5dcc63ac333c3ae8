/*
 * Serves welcome-screen messages to a ViewPager, one page per message, each page inflated from the
 * topic layout and filled with the message's title and text. The inflated page view itself is the
 * key object the pager tracks, which is why isViewFromObject compares by identity and destroyItem
 * removes that same object from the container.
 */
package pt.nos.net.adapters.splashScreen;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.services.generic.entities.WelcomeScreenMessage;

public class TopicAdapter extends  PagerAdapter {

    //Local Variables
    private List<WelcomeScreenMessage> welcomeScreenMessages = new ArrayList<>();
    private Context mctx = null;


    public TopicAdapter(Context mctx, List<WelcomeScreenMessage> welcomeScreenMessages) {

        this.mctx = mctx;
        this.welcomeScreenMessages = welcomeScreenMessages;
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }


    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks instantiateItem or getPageTitle
        // for a position.
        return (welcomeScreenMessages != null ? welcomeScreenMessages.size() :  0);
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {

        ViewGroup layout = (ViewGroup) LayoutInflater.from(mctx).inflate(R.layout.topics_item, container, false);

        final TextView txtTitle = layout.findViewById(R.id.topic_title);
        final TextView txtText  = layout.findViewById(R.id.topic_text);

        txtTitle.setText(welcomeScreenMessages.get(position).getTitle());
        txtText.setText(welcomeScreenMessages.get(position).getMessage());

        // Inflation used attachToRoot false, so the page must be added to the container here
        // before the pager can show it.
        container.addView(layout);

        return layout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View)view);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return welcomeScreenMessages.get(position).getTitle();
    }

}
