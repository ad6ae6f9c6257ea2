/*
 * Masks text as a sequence of the same length in which every character is the first character of
 * the string passed at construction, while subSequence still returns the unmasked source text.
 */
package so.laodao.snd.widget.gridpasswdview;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformation extends PasswordTransformationMethod {
    String password;

    public MaskTransformation(String password) {
        this.password = password;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    private class MaskedSequence implements CharSequence {
        private CharSequence mSource;

        public MaskedSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public char charAt(int index) {
            // Every position reads the first character of the stored string, so that string must
            // be non-empty.
            return password.charAt(0);
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return mSource.subSequence(start, end);
        }
    }
}
