/*
 * Binds the holder's two TextView fields to the views with ids title and address inside the given
 * row, and clears them on unbind.
 */
package so.laodao.snd.adapter;

import butterknife.ButterKnife;

import so.laodao.snd.R;

// ButterKnife finds this binder by its class name
public class AddressSearchResultAdapt$ViewHolder$$ViewBinder<T extends AddressSearchResultAdapt.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        // Nulling both fields drops the holder's references to the row's views once the binding is
        // released.
        target.title = null;
        target.address = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        android.view.View view;
        // findRequiredView fails with the quoted field name when the row has no view with this id,
        // so a layout without it fails here rather than leaving the field null.
        view = (android.view.View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (android.widget.TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (android.view.View) finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (android.widget.TextView) finder.castView(view, R.id.address, "field 'address'");
    }
}
