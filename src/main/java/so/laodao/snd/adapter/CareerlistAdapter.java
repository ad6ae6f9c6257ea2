/*
 * Lists workplace posts in a `ListView`: each row shows author, location, send time, a shortened
 * title, reply and like counts, zero to many images, and follow, unfollow or delete buttons.
 * `getView` reuses or inflates a row with a `ViewHolder`, fills it from `datas` at that position
 * and attaches click listeners. Those listeners call `WorkplaceApi`, then change the item in
 * `datas` and call `notifyDataSetChanged` so rows rebind. State shared between rows is `datas`,
 * the login `key`, and `cachid`/`cachcancleid`, which apply the latest follow or unfollow to every
 * post by that author. Each network action first checks that a login key is stored in preferences.
 */
package so.laodao.snd.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.laodao.snd.R;
import so.laodao.snd.activity.ActivityCareerContentDetail;
import so.laodao.snd.api.WorkplaceApi;
import so.laodao.snd.data.CareerArt;
import so.laodao.snd.data.WorkplaceDate;
import callback.VolleyCallback;
import so.laodao.snd.util.ImgBrower;
import so.laodao.snd.util.NullCheckUtils;
import so.laodao.snd.util.PrefUtil;
import so.laodao.snd.util.ScreenUtil;
import so.laodao.snd.util.IntentUtil;
import so.laodao.snd.util.ToastUtil;
import so.laodao.snd.widget.ConfirmPopupWindow;
import so.laodao.snd.widget.NoScrollGridView;

public class CareerlistAdapter extends BaseAdapter {
    /**
     * Backing list for all rows; the constructor and `setDatas` keep the caller's reference, so
     * changes made by the caller or by this adapter are seen on both sides.
     */
    List<WorkplaceDate.DatasBean> datas = null;
    Context mcontext;
    int wtype = 0;
    /**
     * Overwritten on each `getView` call; the click listeners below rebuild the paths from `datas`
     * because this field may hold another row's paths by the time they run.
     */
    String[] imgpathes;
    /**
     * Login key reread from preferences on every `getView`; the like request in the popup sends
     * this value.
     */
    public String key;
    /**
     * User id of the author most recently followed (`cachid`) or unfollowed (`cachcancleid`) with
     * success, -1 for none. Each success sets one and resets the other to -1, so at most one of
     * them matches an author.
     */
    int cachid = -1, cachcancleid = -1;
    /**
     * Rebuilt for every row with that row's image paths.
     */
    ArrayList<String> urls2;

    public CareerlistAdapter(Context context, List<WorkplaceDate.DatasBean> data) {
        this.mcontext = context;
        this.datas = data;
    }

    /**
     * Appends to the existing list, so `datas` must not be null; the caller has to call
     * `notifyDataSetChanged` afterwards.
     */
    public void addDatas(List<WorkplaceDate.DatasBean> data) {
        datas.addAll(data);
    }

    /**
     * Replaces the list reference without refreshing the view.
     */
    public void setDatas(List<WorkplaceDate.DatasBean> data) {
        this.datas = data;
    }

    public List<WorkplaceDate.DatasBean> getDatas() {
        return this.datas;
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled, so every branch below sets visibility explicitly; a view left
        // untouched would keep the state of the item previously shown in this row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_lv_career, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        key = PrefUtil.getStringPref(mcontext, "key", "");
        // A title of 45 characters shows its first 30 plus six dots and reveals the "see more"
        // link; one of 30 or fewer shows in full and hides the link.
        if (datas.get(position).getW_Title().length() > 30) {
            holder.careerArtTitle.setText(datas.get(position).getW_Title().substring(0, 30) + "......");
            holder.seeMorethings.setVisibility(View.VISIBLE);
        } else {
            holder.careerArtTitle.setText(datas.get(position).getW_Title());
            holder.seeMorethings.setVisibility(View.GONE);
        }


        // Any post whose author is the one just followed is marked followed (`WCID` "1") before
        // the general check. For example, with `cachid` 42 every row by author 42 shows the
        // unfollow button, including rows not yet loaded when the follow happened.
        if (datas.get(position).getUC_ID() == cachid) {
            holder.careerUnfollowed.setVisibility(View.VISIBLE);
            holder.careerIsfollowed.setVisibility(View.GONE);
            datas.get(position).setWCID("1");
        }

        // Same idea for the author last unfollowed: `WCID` becomes "0", so the follow button
        // shows.
        if (datas.get(position).getUC_ID() == cachcancleid) {
            holder.careerUnfollowed.setVisibility(View.GONE);
            holder.careerIsfollowed.setVisibility(View.VISIBLE);
            datas.get(position).setWCID("0");
        }

        // `WCID` equal to 1 means followed, so the unfollow button shows; any other number, or no
        // value, shows the follow button. A non-numeric `WCID` would make `parseInt` throw.
        if (NullCheckUtils.checkNullPoint(datas.get(position).getWCID())) {
            if (Integer.parseInt(datas.get(position).getWCID()) == 1) {
                holder.careerUnfollowed.setVisibility(View.VISIBLE);
                holder.careerIsfollowed.setVisibility(View.GONE);
            } else {
                holder.careerUnfollowed.setVisibility(View.GONE);
                holder.careerIsfollowed.setVisibility(View.VISIBLE);
            }
        } else {
            holder.careerUnfollowed.setVisibility(View.GONE);
            holder.careerIsfollowed.setVisibility(View.VISIBLE);
        }


        // Runs after the follow logic and overrides it: on the user's own post both follow buttons
        // are hidden and only delete shows.
        if (PrefUtil.getIntPref(mcontext, "User_ID", -1) == datas.get(position).getUC_ID()) {
            holder.careerUnfollowed.setVisibility(View.GONE);
            holder.careerIsfollowed.setVisibility(View.GONE);
            holder.careerDelete.setVisibility(View.VISIBLE);
        } else {
            holder.careerDelete.setVisibility(View.GONE);
        }

        holder.careerJobername.setText(datas.get(position).getU_Name());
        holder.careerJoberposition.setText(datas.get(position).getU_Province() + " " + datas.get(position).getU_City());
        // Dates shorter than 16 characters are shown as they are. Longer ones are assumed to be
        // ISO-like (yyyy-MM-ddTHH:mm...). Characters 6 to 15 run from the second month digit to
        // the minutes; "T" becomes "日 " and "-" becomes "月", giving the form M月d日 HH:mm.
        if (datas.get(position).getCreateDate() != null) {
            if (datas.get(position).getCreateDate().length() < 16) {
                holder.careerSendtime.setText(datas.get(position).getCreateDate());
            } else {
                // For a value whose characters 6 to 15 are "3-05T14:07", the text becomes "3月05日
                // 14:07".
                holder.careerSendtime.setText(datas.get(position).getCreateDate().substring(6, 16).replace("T", "日 ").replace("-", "月"));
            }
        }
        // Appending "" passes a String, so a numeric count is shown as text and not taken by the
        // `setText(int)` overload that expects a resource id.
        holder.careerNumreply.setText(datas.get(position).getW_CommentNum() + "");
        holder.careerNumzan.setText(datas.get(position).getW_Zambia() + "");


        // With no avatar URL the image is cleared, so a recycled row doesn't keep the previous
        // author's picture.
        if (datas.get(position).getU_Head() != null) {
            holder.jobinfoCompHrimg.setImageURI(Uri.parse(datas.get(position).getU_Head()));
        } else {
            holder.jobinfoCompHrimg.setImageURI((Uri) null);
        }

        urls2 = new ArrayList<String>();

        // The content is a comma-separated path list, and everything after the last comma is
        // dropped. For "a.jpg,b.jpg," the cut gives "a.jpg,b.jpg", which splits into 2 paths.
        // Content with no comma yields no images.
        if (datas.get(position).getW_Contents() != null && datas.get(position).getW_Contents().contains(",")) {
            imgpathes = datas.get(position).getW_Contents().substring(0, datas.get(position).getW_Contents().lastIndexOf(",")).split(",");
            for (int i = 0; i < imgpathes.length; i++) {
                urls2.add(imgpathes[i]);
            }
        } else {
            // With no image paths, an empty array makes none of the image branches below match, and
            // all three image containers are hidden.
            imgpathes = new String[0];
            holder.careerArtImg.setVisibility(View.GONE);
            holder.itemLvImg1.setVisibility(View.GONE);
            holder.itemLvImg2.setVisibility(View.GONE);
        }

        // Opens the detail screen. A login key is required. The content string is cut at its last
        // comma when it contains one.
        holder.careerArtTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PrefUtil.getStringPref(mcontext, "key", "").isEmpty()) {
                    Toast.makeText(mcontext, "请登陆后操作", Toast.LENGTH_SHORT).show();
                } else {
                    // Copies the post's fields into a `CareerArt`, which travels in the `Bundle`
                    // under "careerArt". `IntentUtil.start` also receives the post id and this
                    // row's position.
                    CareerArt careerArt = new CareerArt();
                    careerArt.setId(datas.get(position).getID());
                    careerArt.setArt_title(datas.get(position).getW_Title());
                    String contents = datas.get(position).getW_Contents();
                    careerArt.setArtContents(contents != null && contents.contains(",") ? contents.substring(0, contents.lastIndexOf(",")) : contents);
                    careerArt.setIcon(datas.get(position).getU_Head());
                    careerArt.setName(datas.get(position).getU_Name());
                    careerArt.setPosition(datas.get(position).getU_Province() + " " + datas.get(position).getU_City());
                    careerArt.setNum_reply(datas.get(position).getW_CommentNum());
                    careerArt.setSendTime(datas.get(position).getCreateDate());
                    careerArt.setNum_zan(datas.get(position).getW_Zambia());
                    careerArt.setIsZAN(datas.get(position).getWZID());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("careerArt", careerArt);
                    IntentUtil.start(mcontext, ActivityCareerContentDetail.class, datas.get(position).getID(), bundle, position);
                }
            }
        });
        holder.seeMorethings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The "see more" link reuses the title's click, so the login check and the opening
                // of the detail screen stay in one place.
                holder.careerArtTitle.performClick();
            }
        });
        // Screen width and the two padding dimensions size the one- and two-image layouts below.
        int width = ScreenUtil.getScreenWidth(mcontext);
        int padding = mcontext.getResources().getDimensionPixelSize(R.dimen.image_padding);
        int padding_center = mcontext.getResources().getDimensionPixelSize(R.dimen.image_padding_center);
        int img_width, img_height;
        // With one image, its width is 5/8 of the screen and its height 3/4 of that width. For a
        // 1080 px screen that is 675 × 506 (506.25 truncated).
        if (imgpathes.length == 1) {

            holder.itemLvImg1.setVisibility(View.VISIBLE);
            holder.itemLvImg2.setVisibility(View.GONE);
            holder.careerArtImg.setVisibility(View.GONE);

            // The same size suffix is appended to every image URL before loading; if loading
            // fails, the default drawable is shown.
            Glide.with(mcontext).load(imgpathes[0] + "@200w_200h_1e_1c")
                    .error(R.drawable.ic_default_adimage)
                    .into(holder.artImgType1);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.artImgType1.getLayoutParams();
            img_width = width * 5 / 8;
            img_height = img_width * 3 / 4;
            params.height = img_height;
            params.width = img_width;
            holder.artImgType1.setLayoutParams(params);
            holder.artImgType1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image browser gets index 0 and the trimmed content string rebuilt from
                    // `datas`, because `imgpathes` may already belong to another row.
                    ImgBrower.getImageBrower(mcontext, 0, datas.get(position).getW_Contents().substring(0, datas.get(position).getW_Contents().lastIndexOf(",")), datas.get(position).getW_Title(), v);
                }
            });
        } else if (imgpathes.length == 2) {
            holder.itemLvImg1.setVisibility(View.GONE);
            holder.itemLvImg2.setVisibility(View.VISIBLE);
            holder.careerArtImg.setVisibility(View.GONE);
            Glide.with(mcontext).load(imgpathes[0] + "@200w_200h_1e_1c")
                    .error(R.drawable.ic_default_adimage)
                    .into(holder.artImgType21);
            // With two images, each takes half the width left after both outer paddings and the
            // center gap, and its height is 29/33 of that. For a 1080 px screen with padding 30
            // and gap 10 that is (1080 − 60 − 10) / 2 = 505 wide and 505 × 29 / 33 = 443 high.
            img_width = (width - padding * 2 - padding_center) / 2;
            img_height = img_width * 29 / 33;

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.artImgType21.getLayoutParams();
            params.height = img_height;
            params.width = img_width;
            holder.artImgType21.setLayoutParams(params);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.artImgType21.getLayoutParams();
            params1.height = img_height;
            params1.width = img_width;
            holder.artImgType21.setLayoutParams(params1);
            holder.artImgType21.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImgBrower.getImageBrower(mcontext, 0, datas.get(position).getW_Contents().substring(0, datas.get(position).getW_Contents().lastIndexOf(",")), datas.get(position).getW_Title(), v);
                }
            });
            // The second image gets the same size; its click opens the browser at index 1.
            Glide.with(mcontext).load(imgpathes[1] + "@200w_200h_1e_1c")
                    .error(R.drawable.ic_default_adimage)
                    .into(holder.artImgType22);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder.artImgType22.getLayoutParams();
            params2.height = img_height;
            params2.width = img_width;
            holder.artImgType22.setLayoutParams(params2);
            holder.artImgType22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImgBrower.getImageBrower(mcontext, 1, datas.get(position).getW_Contents().substring(0, datas.get(position).getW_Contents().lastIndexOf(",")), datas.get(position).getW_Title(), v);
                }
            });
        } else if (imgpathes.length > 2) {
            holder.itemLvImg1.setVisibility(View.GONE);
            holder.itemLvImg2.setVisibility(View.GONE);

            holder.careerArtImg.setVisibility(View.VISIBLE);
            // The grid adapter keeps the array assigned on this call; later rows assign new arrays
            // to `imgpathes` rather than changing this one.
            holder.careerArtImg.setAdapter(new CareerArtImgAdapter(mcontext, imgpathes));

            holder.careerArtImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positionS, long id) {
                    // The grid cell's position becomes the starting index in the image browser.
                    ImgBrower.getImageBrower(mcontext, positionS, datas.get(position).getW_Contents().substring(0, datas.get(position).getW_Contents().lastIndexOf(",")), datas.get(position).getW_Title(), view);
                }
            });
        }

        // Opens the like/comment popup next to the row's reply area. The x offset shifts it left
        // by the popup width plus 10, and the y offset pulls it up by half the sum of the popup
        // height, anchor height and 50.
        holder.popViewArtReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MypopupWindow mp = new MypopupWindow(mcontext, holder, position);
                mp.showAsDropDown(holder.rlPopViewArtReply, -(mp.getWidth() + 10), -(mp.getHeight() + holder.rlPopViewArtReply.getHeight() + 50) / 2);
            }
        });

        // The buttons swap at once, before the request returns. On success the author id goes into
        // `cachid`, `WCID` becomes "1", the unfollow cache is cleared, and `notifyDataSetChanged`
        // makes every post by this author show as followed.
        holder.careerIsfollowed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (PrefUtil.getStringPref(mcontext, "key", "").isEmpty()) {
                    Toast.makeText(mcontext, "请登陆后操作", Toast.LENGTH_SHORT).show();
                } else {
                    holder.careerUnfollowed.setVisibility(View.VISIBLE);
                    holder.careerIsfollowed.setVisibility(View.GONE);
                    // The follow request sends the login key, the author's user id and the stored
                    // "role_id" preference.
                    new WorkplaceApi(mcontext, new VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {
                            Toast.makeText(mcontext, "关注成功！", Toast.LENGTH_SHORT).show();
                            holder.careerUnfollowed.setVisibility(View.VISIBLE);
                            holder.careerIsfollowed.setVisibility(View.GONE);
                            cachid = datas.get(position).getUC_ID();
                            datas.get(position).setWCID("1");
                            cachcancleid = -1;
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(VolleyError error) {

                        }
                    }).setFollowed(PrefUtil.getStringPref(mcontext, "key", ""), datas.get(position).getUC_ID(), PrefUtil.getIntPref(mcontext, "role_id", -1));
                }
            }
        });

        // Mirror of the follow action: on success the author id goes into `cachcancleid`, `WCID`
        // becomes "0", `cachid` is cleared, and all of this author's rows rebind as not followed.
        holder.careerUnfollowed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PrefUtil.getStringPref(mcontext, "key", "").isEmpty()) {
                    Toast.makeText(mcontext, "请登陆后操作", Toast.LENGTH_SHORT).show();
                } else {
                    holder.careerUnfollowed.setVisibility(View.GONE);
                    holder.careerIsfollowed.setVisibility(View.VISIBLE);
                    new WorkplaceApi(mcontext, new VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {
                            Toast.makeText(mcontext, "取消关注", Toast.LENGTH_SHORT).show();
                            holder.careerUnfollowed.setVisibility(View.GONE);
                            holder.careerIsfollowed.setVisibility(View.VISIBLE);
                            cachcancleid = datas.get(position).getUC_ID();
                            datas.get(position).setWCID("0");
                            cachid = -1;
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(VolleyError error) {

                        }
                    }).cancleFollowed(PrefUtil.getStringPref(mcontext, "key", ""), datas.get(position).getUC_ID());
                }
            }
        });

        // Asks for confirmation in a popup centered over the list before deleting the post.
        holder.careerDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final ConfirmPopupWindow mp = new ConfirmPopupWindow(mcontext);
                mp.showAtLocation(parent, Gravity.CENTER, 0, 0);
                mp.getConfirm().setText("确认删除");
                mp.getConfirm().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (PrefUtil.getStringPref(mcontext, "key", "").isEmpty()) {
                            Toast.makeText(mcontext, "请登陆后操作", Toast.LENGTH_SHORT).show();
                        } else {
                            // The delete request is sent with the login key and the post id; only
                            // its success shows a message.
                            new WorkplaceApi(mcontext, new VolleyCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    Toast.makeText(mcontext, "删除成功！", Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onError(VolleyError error) {

                                }
                            }).deletesend(PrefUtil.getStringPref(mcontext, "key", ""), datas.get(position).getID());
                            // The item is removed by the position captured when this row was
                            // bound, right after the request is sent and without waiting for its
                            // result. The refresh then rebinds the rows that shifted up.
                            datas.remove(position);
                            notifyDataSetChanged();
                            mp.dismiss();
                        }
                    }
                });
                mp.getCancle().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mp.dismiss();
                    }
                });
            }
        });


        return convertView;
    }

    /**
     * The fields are package-private so the generated binder can assign them; the constructor
     * hands the row view to ButterKnife, which fills every annotated field.
     */
    static class ViewHolder {
        @Bind(R.id.rl_popView_art_reply)
        RelativeLayout rlPopViewArtReply;
        @Bind(R.id.jobinfo_comp_hrimg)
        SimpleDraweeView jobinfoCompHrimg;
        @Bind(R.id.career_jobername)
        TextView careerJobername;
        @Bind(R.id.career_ilv_dendify)
        TextView careerIlvDendify;
        @Bind(R.id.career_joberposition)
        TextView careerJoberposition;
        @Bind(R.id.career_sendtime)
        TextView careerSendtime;
        @Bind(R.id.career_art_title)
        TextView careerArtTitle;
        @Bind(R.id.career_numreply)
        TextView careerNumreply;
        @Bind(R.id.career_numzan)
        TextView careerNumzan;
        @Bind(R.id.popView_art_reply)
        ImageView popViewArtReply;
        @Bind(R.id.see_morethings)
        TextView seeMorethings;
        @Bind(R.id.art_img_type1)
        ImageView artImgType1;
        @Bind(R.id.item_lv_img1)
        LinearLayout itemLvImg1;
        @Bind(R.id.art_img_type2_1)
        ImageView artImgType21;
        @Bind(R.id.art_img_type2_2)
        ImageView artImgType22;
        @Bind(R.id.item_lv_img2)
        LinearLayout itemLvImg2;
        @Bind(R.id.career_art_img)
        NoScrollGridView careerArtImg;
        @Bind(R.id.career_isfollowed)
        ImageView careerIsfollowed;
        @Bind(R.id.career_unfollowed)
        ImageView careerUnfollowed;
        @Bind(R.id.career_delete)
        ImageView careerDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * An inner class, so it can read `datas`, `mcontext` and `key` and call the adapter's
     * `notifyDataSetChanged`. The holder and position passed in tie the popup to one row.
     */
    class MypopupWindow extends PopupWindow {
        private View mMenuView;
        private TextView pinglun;
        private TextView dianzan;

        public MypopupWindow(final Context context, final ViewHolder holder, final int position) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.popup_career, null);
            dianzan = (TextView) mMenuView.findViewById(R.id.popu_praise);
            pinglun = (TextView) mMenuView.findViewById(R.id.popu_comment);
            // `WZID` above 0 means the user already liked this post; the like item then shows the
            // "liked" text. A non-numeric `WZID` would make `parseInt` throw.
            if (NullCheckUtils.checkNullPoint(datas.get(position).getWZID())) {
                if (Integer.parseInt(datas.get(position).getWZID()) > 0) {
                    dianzan.setText("已赞");
                    dianzan.setClickable(false);
                }
            }
            dianzan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (PrefUtil.getStringPref(mcontext, "key", "").isEmpty()) {
                        Toast.makeText(mcontext, "请登陆后操作", Toast.LENGTH_SHORT).show();
                    } else {
                        new WorkplaceApi(mcontext, new VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                // Only response code 200 counts as a new like. It then adds 1 to
                                // the local like count, sets `WZID` to "1", refreshes the rows and
                                // closes the popup. Any other code shows the "already liked"
                                // message, and a body that isn't JSON is only printed.
                                try {
                                    JSONObject js = new JSONObject(result.toString());
                                    int status_code = js.optInt("code");
                                    if (status_code == 200) {
                                        dianzan.setText("已赞");
                                        datas.get(position).setW_Zambia(datas.get(position).getW_Zambia() + 1);
                                        datas.get(position).setWZID("1");
                                        dianzan.setClickable(false);
                                        notifyDataSetChanged();
                                        dismiss();
                                    } else {
                                        ToastUtil.show(context, "已赞，请勿重复点赞", Toast.LENGTH_SHORT);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                // A network error shows a retry message and closes the popup
                                // without changing the counts.
                                ToastUtil.show(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT);
                                dismiss();
                            }
                        }).giveZan(key, datas.get(position).getID(), PrefUtil.getIntPref(mcontext, "roletype", -1));

                    }

                }
            });

            pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PrefUtil.getStringPref(mcontext, "key", "").isEmpty()) {
                        Toast.makeText(mcontext, "请登陆后操作", Toast.LENGTH_SHORT).show();
                    } else {
                        // Commenting opens the same detail screen as the title click, then closes
                        // the popup.
                        holder.careerArtTitle.performClick();
                        dismiss();
                    }

                }
            });

            // Sized to its content, focusable, animated with the popup style, and given a fully
            // transparent background drawable.
            this.setContentView(mMenuView);
            this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            this.setFocusable(true);
            this.setAnimationStyle(R.style.PopupAnimation);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            this.setBackgroundDrawable(dw);
            // Touches that reach the menu view itself are consumed. Releasing one more than 35 px
            // below the menu's top edge closes the popup.
            mMenuView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    int height = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP && height > 35) {
                        dismiss();
                    }
                    return true;
                }
            });

        }

    }
}
