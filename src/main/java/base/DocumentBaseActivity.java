package base;

import com.talbetro.activity.DasActivity;

/**
 * Base of the document capture's own activities (help, check document): a DasActivity, so each
 * screen sets itself up from the lifecycle listeners it registers in its constructor.
 */
public abstract class DocumentBaseActivity extends DasActivity {
}
