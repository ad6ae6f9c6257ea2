/*
 * Feeds a list of articles to a ListView, picking one of four row layouts from each article's
 * F_ImgT value. Type 0 shows one cover stretched to the padded screen width at 2:1, and type 1
 * shows one cover at its layout size. Type 2 sizes up to three covers by how many URLs there are,
 * and type 3 shows a banner of nested articles. getView inflates a layout once and keeps a holder,
 * filled by the matching ViewBinder, in the view's tag. On each reuse it rebinds the text, tag
 * chips, images and a click handler that calls openArticle, which starts ArtShowActivity.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import so.laodao.snd.R;
import so.laodao.snd.activity.ArtShowActivity;
import event.Article;
import so.laodao.snd.holder.ArticleBannerHolder;
import so.laodao.snd.util.ScreenUtil;

public class ArtAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before any data arrives. setLists swaps in the caller's own
     * list object, and addLists appends into whichever object is current.
     */
    List<Article> lists = new ArrayList<Article>();
    Context context;
    LayoutInflater inflater;
    private DisplayImageOptions imageOptions;

    public ArtAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Shared by every displayImage call. The defalt_bg drawable shows while loading, for an
        // empty URI and on failure. resetViewBeforeLoading clears a recycled ImageView first, so
        // it does not show the previous row's picture. Memory and disk caching avoid refetching
        // while scrolling, and RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defalt_bg)
                .showImageOnLoading(R.drawable.defalt_bg)
                .cacheInMemory(true)
                .showImageOnFail(R.drawable.defalt_bg)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(false)
                .displayer(new SimpleBitmapDisplayer()).build();
    }

    public List<Article> getLists() {
        return lists;
    }

    /**
     * Stores the reference as given and does not call notifyDataSetChanged; the caller has to, or
     * the ListView keeps using the old count.
     */
    public void setLists(List<Article> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the layout cases 0 to 3 in getView, because ListView keeps one recycle pool
        // per view type.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns F_ImgT directly, so that value has to lie in 0..3 for per-type recycling. The
        // same value picks the switch case in getView and is sent as the type extra in
        // openArticle.
        return lists.get(position).getF_ImgT();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        Article article = lists.get(position);
        // Worked out on every call in pixels and used below to size cover images so a row spans
        // the screen minus one padding on each side.
        int screenWidth = ScreenUtil.getScreenWidth(context);
        int imPadding = context.getResources().getDimensionPixelSize(R.dimen.image_padding15);
        int imPadding_Center = context.getResources().getDimensionPixelSize(R.dimen.image_padding_center5);

        // A non-null convertView comes from the pool of the same view type, so its tag holds the
        // holder class of the matching case.
        switch (getItemViewType(position)) {
            case 0: {
                ArtType0ViewHolder tag;
                // First use: inflate with no parent, let the holder constructor bind its fields,
                // and keep the holder in the view's tag for later reuse.
                if (convertView == null) {
                    view = inflater.inflate(R.layout.art_item_0, null);
                    tag = new ArtType0ViewHolder(view);
                    view.setTag(tag);
                } else {
                    tag = (ArtType0ViewHolder) convertView.getTag();
                    view = convertView;
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tag.imgCover.getLayoutParams();
                // Full width less both paddings, with half that as height; for example, a 1080 px
                // screen with 45 px padding gives 990 × 495.
                params.height = (screenWidth - imPadding * 2) / 2;
                params.width = screenWidth - imPadding * 2;
                tag.imgCover.setLayoutParams(params);
                tag.artTitle.setText(article.getF_Title());
                tag.artDes.setText(article.getF_Description());
                // Only the first comma-separated URL is shown. String.split drops trailing empty
                // strings, so an F_Img of "," gives no elements and hides the cover. An empty
                // F_Img gives one empty URL, which the options render as defalt_bg.
                String imgs1[] = article.getF_Img().split(",");
                if (imgs1.length > 0) {
                    ImageLoader.getInstance().displayImage(imgs1[0], tag.imgCover, imageOptions);
                    tag.imgCover.setVisibility(View.VISIBLE);
                } else {
                    tag.imgCover.setVisibility(View.GONE);
                }

                String tags0 = article.getF_Tag();
                // llTag's own tag remembers the tag string last rendered into it, so a recycled
                // row with the same tags keeps its chips. Otherwise the chips are rebuilt with one
                // art_tagview per comma-separated value; for example, "a,b" gives two chips.
                if (tags0 != null && !tags0.equals(tag.llTag.getTag())) {
                    String[] tStrings0 = tags0.split(",");
                    tag.llTag.removeAllViews();
                    for (String s : tStrings0) {
                        View tagTV = inflater.inflate(R.layout.art_tagview, null);
                        TextView tv = (TextView) tagTV.findViewById(R.id.tv_tag);
                        tv.setText(s);
                        tag.llTag.addView(tagTV);
                    }
                    tag.llTag.setTag(tags0);
                }

                // Set again on every bind, because the listener captures position and a recycled
                // row is shown for a different position.
                tag.llItem0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                break;
            }

            case 1: {
                ArtType1ViewHolder tag;
                if (convertView == null) {
                    view = inflater.inflate(R.layout.art_item_1, null);
                    tag = new ArtType1ViewHolder(view);
                    view.setTag(tag);
                } else {
                    tag = (ArtType1ViewHolder) convertView.getTag();
                    view = convertView;
                }


                // Same steps as case 0, except the cover keeps the size from its layout instead of
                // being resized.
                tag.artTitle.setText(article.getF_Title());
                tag.artDes.setText(article.getF_Description());
                String imgs[] = article.getF_Img().split(",");
                if (imgs.length > 0) {
                    ImageLoader.getInstance().displayImage(imgs[0], tag.imgCover, imageOptions);
                    tag.imgCover.setVisibility(View.VISIBLE);
                } else {
                    tag.imgCover.setVisibility(View.GONE);
                }

                String tags = article.getF_Tag();
                // Same chip caching through llTag's tag as in case 0.
                if (tags != null && !tags.equals(tag.llTag.getTag())) {
                    String[] tStrings = tags.split(",");
                    tag.llTag.removeAllViews();
                    for (String s : tStrings) {
                        View tagTV = inflater.inflate(R.layout.art_tagview, null);
                        TextView tv = (TextView) tagTV.findViewById(R.id.tv_tag);
                        tv.setText(s);
                        tag.llTag.addView(tagTV);
                    }
                    tag.llTag.setTag(tags);
                }

                tag.llItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                break;
            }

            case 2: {
                ArtType2ViewHolder tag;
                if (convertView == null) {
                    view = inflater.inflate(R.layout.art_item_2, null);
                    tag = new ArtType2ViewHolder(view);
                    view.setTag(tag);
                } else {
                    tag = (ArtType2ViewHolder) convertView.getTag();
                    view = convertView;
                }

                tag.artTitle.setText(article.getF_Title());
                tag.artDes.setText(article.getF_Description());

                String tags2 = article.getF_Tag();
                if (tags2 != null && !tags2.equals(tag.llTag.getTag())) {
                    String[] tStrings2 = tags2.split(",");
                    tag.llTag.removeAllViews();
                    for (String s : tStrings2) {
                        View tagTV = inflater.inflate(R.layout.art_tagview, null);
                        TextView tv = (TextView) tagTV.findViewById(R.id.tv_tag);
                        tv.setText(s);
                        tag.llTag.addView(tagTV);
                    }
                    tag.llTag.setTag(tags2);
                }

                // 判断图片位置
                String[] img2 = article.getF_Img().split(",");
                // Made visible first, since a recycled row may have hidden the strip when its
                // previous article had no image URL.
                tag.llCover.setVisibility(View.VISIBLE);
                if (img2.length >= 3) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tag.imgCoverLeft.getLayoutParams();
                    // With three or more URLs only the first three are used, as equal squares
                    // sharing the padded width with two centre gaps. For example, 1080 px, 45 px
                    // padding and a 15 px gap give (1080 − 90 − 30) / 3 = 320 px.
                    param.width = param.height = (screenWidth - imPadding * 2 - imPadding_Center * 2) / 3;
                    tag.imgCoverLeft.setLayoutParams(param);
                    // All three views now hold the same LayoutParams object, so later edits of the
                    // left image's params in the two- or one-image branches resize the others as
                    // well.
                    tag.imgCoverCenter.setLayoutParams(param);
                    tag.imgCoverRight.setLayoutParams(param);

                    // Each ImageView's tag keeps the URL it last loaded, so an unchanged URL skips
                    // the reload when the row is rebound.
                    if (tag.imgCoverLeft != null && !img2[0].equals(tag.imgCoverLeft.getTag())) {
                        ImageLoader.getInstance().displayImage(img2[0], tag.imgCoverLeft, imageOptions);
                        tag.imgCoverLeft.setTag(img2[0]);
                    }
                    if (tag.imgCoverCenter != null && !img2[1].equals(tag.imgCoverCenter.getTag())) {
                        ImageLoader.getInstance().displayImage(img2[1], tag.imgCoverCenter, imageOptions);
                        tag.imgCoverCenter.setTag(img2[1]);
                    }
                    if (tag.imgCoverRight != null && !img2[2].equals(tag.imgCoverRight.getTag())) {
                        ImageLoader.getInstance().displayImage(img2[2], tag.imgCoverRight, imageOptions);
                        tag.imgCoverRight.setTag(img2[2]);
                    }

                    tag.imgCoverLeft.setVisibility(View.VISIBLE);
                    tag.imgCoverCenter.setVisibility(View.VISIBLE);
                    tag.imgCoverRight.setVisibility(View.VISIBLE);

                    tag.space1.setVisibility(View.VISIBLE);
                    tag.space2.setVisibility(View.VISIBLE);
                } else if (img2.length == 2) {
                    LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tag.imgCoverLeft.getLayoutParams();
                    // Two URLs share the padded width with one gap, at a height of 29/33 of the
                    // width. For example, (1080 − 90 − 15) / 2 = 487 wide and 487 × 29 / 33 = 427
                    // high with integer division.
                    int mWidth = (screenWidth - imPadding * 2 - imPadding_Center) / 2;
                    param1.height = mWidth * 29 / 33;
                    param1.width = mWidth;

                    tag.imgCoverLeft.setLayoutParams(param1);
                    tag.imgCoverCenter.setLayoutParams(param1);
                    if (tag.imgCoverLeft != null && !img2[0].equals(tag.imgCoverLeft.getTag())) {
                        ImageLoader.getInstance().displayImage(img2[0], tag.imgCoverLeft, imageOptions);
                        tag.imgCoverLeft.setTag(img2[0]);
                    }
                    if (tag.imgCoverCenter != null && !img2[1].equals(tag.imgCoverCenter.getTag())) {
                        ImageLoader.getInstance().displayImage(img2[1], tag.imgCoverCenter, imageOptions);
                        tag.imgCoverCenter.setTag(img2[1]);
                    }
                    tag.imgCoverLeft.setVisibility(View.VISIBLE);
                    tag.imgCoverCenter.setVisibility(View.VISIBLE);
                    // Hiding the right image and the second spacer leaves one gap between the two
                    // images.
                    tag.imgCoverRight.setVisibility(View.GONE);

                    tag.space1.setVisibility(View.VISIBLE);
                    tag.space2.setVisibility(View.GONE);
                } else if (img2.length == 1) {
                    LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) tag.imgCoverLeft.getLayoutParams();
                    // One URL gets five eighths of the padded width at 4:3; for example, 990 × 5 /
                    // 8 = 618 wide and 618 × 3 / 4 = 463 high.
                    int mWidth = (screenWidth - imPadding * 2) * 5 / 8;
                    param2.height = mWidth * 3 / 4;
                    param2.width = mWidth;
                    tag.imgCoverLeft.setLayoutParams(param2);
                    if (tag.imgCoverLeft != null && !img2[0].equals(tag.imgCoverLeft.getTag())) {
                        ImageLoader.getInstance().displayImage(img2[0], tag.imgCoverLeft, imageOptions);
                        tag.imgCoverLeft.setTag(img2[0]);
                    }

                    tag.imgCoverLeft.setVisibility(View.VISIBLE);
                    tag.imgCoverCenter.setVisibility(View.GONE);
                    tag.imgCoverRight.setVisibility(View.GONE);
                    tag.space1.setVisibility(View.GONE);
                    tag.space2.setVisibility(View.GONE);
                } else {
                    // Reached when split returns no elements; the whole cover strip is hidden.
                    tag.llCover.setVisibility(View.GONE);
                }

                tag.llItem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                break;
            }

            case 3: {
                ArtType3ViewHolder tag;
                if (convertView == null) {
                    view = inflater.inflate(R.layout.art_item_3, null);
                    tag = new ArtType3ViewHolder(view);
                    view.setTag(tag);
                } else {
                    tag = (ArtType3ViewHolder) convertView.getTag();
                    view = convertView;
                }

                // The banner pages come from the article's nested list, with a fresh
                // ArticleBannerHolder built for each page. Pages, indicator drawables and
                // transformer are all set again on every bind.
                List<Article> artDatas = article.getArtDataList();
                if (artDatas.size() > 0) {// 存在Banner数据
                    tag.convenientBanner.setPages(new com.bigkoo.convenientbanner.CBViewHolderCreator<ArticleBannerHolder>() {
                        @Override
                        public ArticleBannerHolder createHolder() {
                            return new ArticleBannerHolder();
                        }
                    }, artDatas)
                            .setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                                    R.drawable.ic_page_indicator_focused})
                            .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);

                    tag.convenientBanner.setVisibility(View.VISIBLE);
                } else {// Banner数据异常
                    // An empty nested list hides the banner instead of showing it with no pages.
                    tag.convenientBanner.setVisibility(View.GONE);
                }
                break;
            }

            default:
                // Any other type returns convertView as it was passed in, with nothing bound to
                // it.
                view = convertView;
                break;
        }
        return view;
    }

    /**
     * Looks the article up at click time, not at bind time, so the position reads whatever the
     * list holds by then. It puts the article's fields under the extra keys shown and starts
     * ArtShowActivity from the adapter's context.
     */
    private void openArticle(int position) {
        Intent intent = new Intent();
        Article article = lists.get(position);
        intent.putExtra("Url", article.getF_Url());
        intent.putExtra("Title", article.getF_Title());
        intent.putExtra("Content", article.getF_Description());
        intent.putExtra("cid", article.getCom_id());
        intent.putExtra("type", article.getF_ImgT());
        intent.putExtra("art_id", lists.get(position).getID());
        intent.setClass(context, ArtShowActivity.class);
        context.startActivity(intent);
    }

    /**
     * Grows the current list object, including one handed in through setLists; calling
     * notifyDataSetChanged is left to the caller.
     */
    public void addLists(List<Article> list) {
        lists.addAll(list);
    }

    /**
     * Holder for type 3 rows; ButterKnife.bind fills its field through
     * ArtAdapter$ArtType3ViewHolder$$ViewBinder.
     */
    static class ArtType3ViewHolder {
        @Bind(R.id.convenientBanner)
        ConvenientBanner convenientBanner;

        ArtType3ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 2 rows; ButterKnife.bind fills its fields through
     * ArtAdapter$ArtType2ViewHolder$$ViewBinder.
     */
    static class ArtType2ViewHolder {
        @Bind(R.id.img_label)
        ImageView imgLabel;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.img_cover_left)
        ImageView imgCoverLeft;
        @Bind(R.id.img_cover_center)
        ImageView imgCoverCenter;
        @Bind(R.id.img_cover_right)
        ImageView imgCoverRight;
        @Bind(R.id.art_title)
        TextView artTitle;
        @Bind(R.id.art_des)
        TextView artDes;
        @Bind(R.id.ll_tag)
        LinearLayout llTag;
        /**
         * Strip holding the three covers, hidden by getView when an article has no image URL.
         */
        @Bind(R.id.ll_cover)
        LinearLayout llCover;
        @Bind(R.id.ll_item2)
        LinearLayout llItem2;
        /**
         * Gaps between the covers, shown or hidden together with the images they separate.
         */
        @Bind(R.id.space1)
        View space1;
        @Bind(R.id.space2)
        View space2;

        ArtType2ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 1 rows; ButterKnife.bind fills its fields through
     * ArtAdapter$ArtType1ViewHolder$$ViewBinder.
     */
    static class ArtType1ViewHolder {
        @Bind(R.id.img_cover)
        ImageView imgCover;
        @Bind(R.id.img_label)
        ImageView imgLabel;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.art_title)
        TextView artTitle;
        @Bind(R.id.art_des)
        TextView artDes;
        @Bind(R.id.ll_tag)
        LinearLayout llTag;
        @Bind(R.id.ll_item1)
        LinearLayout llItem1;

        ArtType1ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for type 0 rows; ButterKnife.bind fills its fields through
     * ArtAdapter$ArtType0ViewHolder$$ViewBinder.
     */
    static class ArtType0ViewHolder {
        @Bind(R.id.img_label)
        ImageView imgLabel;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.img_cover)
        ImageView imgCover;
        @Bind(R.id.art_title)
        TextView artTitle;
        @Bind(R.id.art_des)
        TextView artDes;
        @Bind(R.id.ll_tag)
        LinearLayout llTag;
        @Bind(R.id.ll_item0)
        LinearLayout llItem0;

        ArtType0ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
