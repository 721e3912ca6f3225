// Stand-in for com.alertdialogpro.AlertDialogPro (alertdialogpro-core): its Builder is the framework AlertDialog.Builder.
package com.alertdialogpro;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogPro {

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setTitle(CharSequence title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            super.setItems(items, listener);
            return this;
        }
    }
}
