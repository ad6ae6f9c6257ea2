/*
 * Shows the images from the comma-separated "photos" intent extra as swipeable pages, starting at
 * the index in the "postion" extra. Each path gets "@800w_600h" appended before the list goes to
 * ConvenientBanner, which builds each page with a PhotoBannerHolder. The back view closes the
 * screen.
 */
package so.laodao.snd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.Arrays;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.holder.PhotoBannerHolder;

public class PictureBrowsingActivity extends AppCompatActivity {

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_browsing);
        ButterKnife.bind(this);
        showPhotos(getIntent().getStringExtra("photos"),getIntent().getIntExtra("postion",0));
    }

    private void showPhotos(String photos,int position) {
        // Example: "a.jpg,b.jpg" becomes {"a.jpg@800w_600h", "b.jpg@800w_600h"}. String.split
        // drops trailing empty pieces, so "a.jpg,b.jpg," still gives two pages.
        String[] split = photos.split(",");
        String[] newsplit = new String[split.length];
        for (int i = 0; i < split.length; i++) {
            newsplit[i] = split[i] + "@800w_600h";
        }
        // Arrays.asList returns a fixed-size list backed by newsplit.
        List<String> pathlist = Arrays.asList(newsplit);
        //刷新图片
        convenientBanner.setPages(
                new CBViewHolderCreator<PhotoBannerHolder>() {
                    @Override
                    public PhotoBannerHolder createHolder() {
                        return new PhotoBannerHolder();
                    }
                }, pathlist,position)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
