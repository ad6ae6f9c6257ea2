/*
 * Shows and hides the soft keyboard through an InputMethodManager kept in a static field, which
 * the constructor sets from the application context.
 */
package so.laodao.snd.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

 public class InputMethodHelper{
    static InputMethodManager inputMethodManager;
     private static        InputMethodHelper instance;
    public InputMethodHelper(Context context){
        inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
     /**
      * Creates the instance lazily, and once it exists any later context is ignored.
      */
     public static InputMethodHelper getInstance(Context context) {
         if (null == instance) {
             instance = new InputMethodHelper(context);
         }
         return instance;
     }
     /**
      * This method is static but uses the manager set by the constructor, so getInstance or new
      * must run first or this throws NullPointerException.
      */
     public static void hide(View v){
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
     }
     public  void show(View v){
        inputMethodManager.showSoftInput(v, 0);
     }
}
