/*
 * Adds nothing to AppCompatActivity; the tests expect MainActivity's Search button to open it.
 */
package yz.brkpl.mscoad.activities;

import android.support.v7.app.AppCompatActivity;

public class DMPlayerBaseActivity extends AppCompatActivity {
}
