/*
 * Shows one radio button per SKU, labelled with its property name and stock; clicking one records
 * its id in a shared choice map and enables confirm. Confirming dismisses the dialog and passes
 * that map to the listener, while any other dismissal reports a cancel with the same map.
 */
package app.torvelin.view.productDetail;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.torvelin.R;
import app.torvelin.model.javabean.productDetail.ProSkuInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择规格：选中的规格以 SkuId、ItemCount、RegionCode 交给 listener
 */
public class NewProdetailSkuDialog extends Dialog {
    /**
     * ItemCount and RegionCode are set up front; SkuId appears only once a SKU is clicked, so a
     * cancel may arrive without it.
     */
    private final Map<String, Object> choice = new HashMap<>();
    /**
     * Set before dismiss() so the dismiss listener, which runs on every dismissal, reports no
     * cancel after a confirm.
     */
    private boolean confirmed;

    public NewProdetailSkuDialog(Context context, ProSkuInfoBean skuInfo, String regionCode, final SkuDialogListener listener) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_sku_choice);
        RadioGroup skuGroup = (RadioGroup) findViewById(R.id.rg_sku);
        final Button confirmButton = (Button) findViewById(R.id.btn_sku_confirm);
        choice.put("ItemCount", "1");
        choice.put("RegionCode", regionCode);
        for (final ProSkuInfoBean.Sku sku : skuInfo.getSkuList()) {
            RadioButton skuButton = new RadioButton(context);
            skuButton.setText(context.getString(R.string.sku_item, sku.getPropertyName(), sku.getStock()));
            // A zero-stock SKU's button is disabled, so the user cannot pick it.
            skuButton.setEnabled(sku.getStock() > 0);
            skuButton.setOnClickListener(v -> {
                choice.put("SkuId", sku.getSkuId());
                confirmButton.setEnabled(true);
            });
            skuGroup.addView(skuButton);
        }
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> {
            confirmed = true;
            dismiss();
            listener.onSkuConfirmed(choice, confirmButton);
        });
        setOnDismissListener(d -> {
            if (!confirmed) {
                listener.onSkuCancelled(choice, confirmButton);
            }
        });
    }

    /**
     * 规格选择的结果
     */
    public interface SkuDialogListener {
        void onSkuConfirmed(Map<String, Object> map, Button confirmButton);

        void onSkuCancelled(Map<String, Object> map, Button confirmButton);
    }
}
