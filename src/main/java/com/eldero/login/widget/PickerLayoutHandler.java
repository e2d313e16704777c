/*
 * Fills the custom picker layout when the library inflates it: it sets the title text from the
 * owner and hooks the cancel and finish buttons to listeners that share the same owner.
 */
package com.eldero.login.widget;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.eldero.login.R;

final class PickerLayoutHandler implements CustomListener {

    private final BirthdayPicker owner;

    @Override
    public final void customLayout(View view) {
        BirthdayPicker picker = this.owner;
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(picker.title);
        view.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(picker));
        view.findViewById(R.id.finish).setOnClickListener(new FinishClickListener(picker));
    }

    PickerLayoutHandler(BirthdayPicker owner) {
        this.owner = owner;
    }
}
