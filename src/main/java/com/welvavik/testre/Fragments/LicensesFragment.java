/*
 * Builds the licences screen as a single LicenseView filled from an XML resource, and rethrows
 * parse and read errors unchecked because onCreateView cannot throw checked exceptions.
 */
package com.welvavik.testre.Fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvavik.testre.License.LicenseView;
import com.welvavik.testre.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Shows the licences of what the app ships, from res/xml/licenses.xml.
 */
public class LicensesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.Licenses);
        LicenseView view = new LicenseView(getActivity());
        try {
            view.setLicenses(R.xml.licenses);
        } catch (XmlPullParserException | IOException e) {
            // A malformed resource therefore crashes the screen rather than showing an empty list.
            throw new IllegalStateException("Cannot read the licences", e);
        }
        return view;
    }
}
