package com.young.youngutil.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.young.youngutil.model.AppInfo;
import com.young.youngutil.util.Callback;

/**
 * Stand-in for the youngutil library's exit dialog, which no registry serves: the promoted apps,
 * then buttons at positions 0 (cancel), 1 (exit) and 2 (more apps). The promoted list comes from
 * the maker's server, which is not here; a short fixed list stands in.
 */
public class ExitDialog extends Dialog {
    static final String[] PROMOTED = {"com.example.promoted.one", "com.example.promoted.two"};

    public ExitDialog(Context context, final Callback<AppInfo, Void> appCallback,
            final Callback<Integer, Void> buttonCallback) {
        super(context);
        setTitle("Exit?");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String packageName : PROMOTED) {
            final AppInfo app = new AppInfo(packageName);
            TextView row = new TextView(context);
            row.setText(packageName);
            row.setPadding(20, 20, 20, 20);
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    appCallback.call(app);
                }
            });
            layout.addView(row);
        }
        String[] labels = {"Cancel", "Exit", "More apps"};
        for (int i = 0; i < labels.length; i++) {
            final int position = i;
            Button button = new Button(context);
            button.setText(labels[i]);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    buttonCallback.call(position);
                }
            });
            layout.addView(button);
        }
        setContentView(layout);
    }
}
