/*
 * Binds one subscription product row: inflate builds item_subscribe_product from the user module's
 * resources, and bind looks up the four required TextViews beneath the root. Lookups run in a
 * fixed order and stop at the first miss, so bind only returns a binding when all four children
 * are present. The root is kept as a plain View, so getRoot works whatever class the layout's root
 * has.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.user.R;

/**
 * Binding for item_subscribe_product: one subscription product row with its name, price, daily
 * price and the try-out label.
 */
public final class ItemSubscribeProductBinding implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final TextView labelTv;

    @NonNull
    public final TextView productDailyPriceTv;

    @NonNull
    public final TextView productNameTv;

    @NonNull
    public final TextView productPriceTv;

    /**
     * The constructor is public and does no checks; only going through bind ensures the four
     * TextViews were found under root.
     */
    public ItemSubscribeProductBinding(@NonNull View root, @NonNull TextView labelTv,
            @NonNull TextView productDailyPriceTv, @NonNull TextView productNameTv,
            @NonNull TextView productPriceTv) {
        this.root = root;
        this.labelTv = labelTv;
        this.productDailyPriceTv = productDailyPriceTv;
        this.productNameTv = productNameTv;
        this.productPriceTv = productPriceTv;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemSubscribeProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_subscribe_product, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ItemSubscribeProductBinding bind(@NonNull View rootView) {
        // id holds the last view looked up, so the exception names the first one missing.
        int id = R.id.label_tv;
        // findChildViewById searches below the root by id; a null here leads straight to the throw
        // below, with label_tv as the named id.
        TextView labelTv = ViewBindings.findChildViewById(rootView, id);
        if (labelTv != null) {
            id = R.id.product_daily_price_tv;
            TextView productDailyPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (productDailyPriceTv != null) {
                id = R.id.product_name_tv;
                TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
                if (productNameTv != null) {
                    id = R.id.product_price_tv;
                    TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
                    if (productPriceTv != null) {
                        return new ItemSubscribeProductBinding(rootView, labelTv,
                                productDailyPriceTv, productNameTv, productPriceTv);
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its full
        // resource name for the message, for example product_name_tv when the first two views were
        // found.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
