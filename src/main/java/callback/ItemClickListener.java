/*
 * Callback contract that hands the clicked View of a list item to its implementer.
 */
package callback;

import android.view.View;

/**
 * 类描述：用于对recyclerItem需要具体操作的时候添加
 */

public interface ItemClickListener {

  void onItemClick(View view);

}
