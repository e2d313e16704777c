package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;

/** The dialog that {@code BaseDialogFragment} hosts its content in, themed by the fragment's style. */
public class KwaiDialog extends Dialog {

    public KwaiDialog(Context context, int theme) {
        super(context, theme);
    }
}
