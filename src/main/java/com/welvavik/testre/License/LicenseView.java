/*
 * Scrollable list of license entries loaded from an XML resource. Every constructor calls init to
 * add one vertical LinearLayout as the ScrollView's only child. setLicenses then parses the
 * resource with ParseLicenseXml and appends one inflated row per License to that container, in
 * parse order.
 */
package com.welvavik.testre.License;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvavik.testre.R;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class LicenseView extends ScrollView {
    /**
     * Holds all rows; init creates it, so it exists before setLicenses runs.
     */
    LinearLayout mContainer;

    public LicenseView(Context context) {
        super(context);
        init();
    }

    public LicenseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LicenseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mContainer = new LinearLayout(getContext());
        mContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer);
    }

    /**
     * Parsing finishes before any row is added, so a parse error leaves the view unchanged. Rows
     * are appended without clearing, so a second call adds its list below the first.
     */
    public void setLicenses(int resourceId) throws Resources.NotFoundException, XmlPullParserException, IOException {
        List<License> licenses = ParseLicenseXml.Parse(getResources().getXml(resourceId));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (License license : licenses) {
            // With a null parent, the row root's layout_ attributes are not applied, and addView
            // gives the row default parameters.
            View view = inflater.inflate(R.layout.license_layout, null);

            TextView tvTitle = view.findViewById(R.id.license_title);
            TextView tvName = view.findViewById(R.id.license_name);
            TextView tvLicense = view.findViewById(R.id.license_license);

            // Any type other than TYPE_FILE shows the library heading.
            tvTitle.setText(license.getType() == License.TYPE_FILE ? R.string.LicenseTypeFile : R.string.LicenseTypeLibrary);
            tvName.setText(license.getName());
            tvLicense.setText(license.getLicense());

            mContainer.addView(view);
        }
    }
}
