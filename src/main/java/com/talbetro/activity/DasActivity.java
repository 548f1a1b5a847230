/*
 * Base activity that turns its own Android lifecycle callbacks into calls on registered
 * ActivityLifecycleListener objects. It also has helpers for suppressing the NFC popup, setting
 * screen-on window flags and navigating between fragments. The lifecycle overrides are final, so
 * subclasses can react to lifecycle steps only through listeners. Each override calls a fire
 * method, which wraps one listener callback in a LifecycleEvent and passes it to a shared dispatch
 * loop. Create, stop and destroy notify listeners both before and after the superclass call; the
 * other steps notify only after it.
 */
package com.talbetro.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talbetro.log.Log;

import java.util.LinkedList;

/**
 * DasActivity - Activity that notifies all registered ActivityLifecycleListener instances
 * of its Android lifecycle events.
**/
public class DasActivity extends FragmentActivity {
	
	private static final String      LOG_TAG = DasActivity.class.getSimpleName();
	public static final String NFC_PERMISSION = "android.permission.NFC";
	
	/// Registered lifecycle listeners
	private LinkedList<ActivityLifecycleListener>  lifecycleListenerList = new LinkedList<ActivityLifecycleListener>();
	
	/**
	 * Invokes one lifecycle callback on a listener.
	**/
	public static interface LifecycleEvent {
	
		public void apply(ActivityLifecycleListener listener);
	
	}
	
	private void fireActivityLifecycleEvent(LifecycleEvent event) {
		// Copying to an array first lets a listener add or remove listeners during dispatch
		// without a ConcurrentModificationException. Such changes take effect from the next event.
		Object[] listenerArray = lifecycleListenerList.toArray();
		
		// Walking from the tail delivers events in registration order. Adding A then B gives the
		// list [B, A], so A is called first, then B.
		for (int index = (listenerArray.length - 1); index >= 0; index--)
			event.apply((ActivityLifecycleListener) listenerArray[index]);
	
	}
	
	private void fireOnBeforeCreated(final Bundle savedInstanceState) {
		fireActivityLifecycleEvent(new LifecycleEvent() {
				public void apply(ActivityLifecycleListener listener) {
					listener.onBeforeCreated(DasActivity.this, savedInstanceState);
				}			
			});
	
	}
	
	private void fireOnBeforeDestroyed() {
		fireActivityLifecycleEvent(new LifecycleEvent() {
				public void apply(ActivityLifecycleListener listener) {
					listener.onBeforeDestroyed(DasActivity.this);
				}			
			});
	}
	
	private void fireOnBeforeStopped() {
		fireActivityLifecycleEvent(new LifecycleEvent() {
				public void apply(ActivityLifecycleListener listener) {
					listener.onBeforeStopped(DasActivity.this);
				}			
			});
		
	}
	
	private void fireOnCreated(final Bundle savedInstanceState) {
		fireActivityLifecycleEvent(new LifecycleEvent() {
				public void apply(ActivityLifecycleListener listener) {
					listener.onCreated(DasActivity.this, savedInstanceState);
				}			
			});
	}
	
	private void fireOnDestroyed() {
		fireActivityLifecycleEvent(new LifecycleEvent() {
				public void apply(ActivityLifecycleListener listener) {
					listener.onDestroyed(DasActivity.this);
				}			
			});
	}
	
	private void fireOnPaused() {
		fireActivityLifecycleEvent(new LifecycleEvent() {
				public void apply(ActivityLifecycleListener listener) {
					listener.onPaused(DasActivity.this);
				}			
			});
	}
	
	private void fireOnRestarted() {
		fireActivityLifecycleEvent(new LifecycleEvent() {
				public void apply(ActivityLifecycleListener listener) {
					listener.onRestarted(DasActivity.this);
				}			
			});
	}
	
	private void fireOnResumed() {
		fireActivityLifecycleEvent(new LifecycleEvent() {
				public void apply(ActivityLifecycleListener listener) {
					listener.onResumed(DasActivity.this);
				}			
			});
	}
	
	private void fireOnStarted() {
		fireActivityLifecycleEvent(new LifecycleEvent() {
				public void apply(ActivityLifecycleListener listener) {
					listener.onStarted(DasActivity.this);
				}			
			});
	}
	
	private void fireOnStopped() {
		fireActivityLifecycleEvent(new LifecycleEvent() {
				public void apply(ActivityLifecycleListener listener) {
					listener.onStopped(DasActivity.this);
				}			
			});
	}
	
	/**
	 * Adds an ActivityLifecycleListener to this DasActivity.
	 * The registered listeners will be invoked by the activity during all its lifecycle events.
	**/
	public void addActivityLifecycleListener(ActivityLifecycleListener listener) {
		// push inserts at the head and keeps duplicates, so registering the same listener twice
		// makes it receive every event twice.
		lifecycleListenerList.push(listener);
	}
	
	/**
	 * Checks whether the application requests a permission in its manifest.
	**/
	public boolean checkPermission(String permission) {
		try {
			String packageName = getPackageName();
	        PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
			String[] requestedPermissions = packageInfo.requestedPermissions;
			
			// This checks only that the manifest declares the permission, not whether it is
			// granted at runtime. A package with no requested permissions yields null here and
			// falls through to false, as does a failed lookup.
			if (requestedPermissions != null)
			    for (String requestedPermission : requestedPermissions)
			        if (requestedPermission.equals(permission))
			            return true;
			        
		} catch (PackageManager.NameNotFoundException e) { 
			Log.e(LOG_TAG, e.getMessage(), e);
	    } 
		
	    return false;
	}
	
	/**
	 * Will activate reader mode (foreground dispatch on older versions) in order to inhibit
	 * NFC message popup.
	**/
	public void inhibitNfcPopup() {
		// The method does nothing without the NFC permission declared in the manifest, or on a
		// device without an NFC adapter.
		if (checkPermission(NFC_PERMISSION)) {
			NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
			
			if (nfcAdapter != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// The callback ignores every tag. Enabling reader mode with it routes tags to
					// this activity instead of to the system's handling, which is what suppresses
					// the popup.
					NfcAdapter.ReaderCallback invalidReaderCallback = new NfcAdapter.ReaderCallback() {
						@Override
						public void onTagDiscovered(Tag tag) {
							// THERE IS NO INTENTION OF REALLY USING THE NFC CALLBACK API
						}
					};
					
					nfcAdapter.enableReaderMode(this, invalidReaderCallback, 256, null);
					
				} else {
					// Below KitKat, foreground dispatch is used instead. SINGLE_TOP delivers the
					// pending intent to the existing top instance of this activity class. The null
					// filters and tech lists catch all tags.
					Intent intent        = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					PendingIntent action = PendingIntent.getActivity(this, 0, intent, 0);
					
					nfcAdapter.enableForegroundDispatch(this, action, null, null);
					
				}
			}
		}
	}
	
	/**
	 * Will clear the flags that keep the screen on, show the activity over the lock screen
	 * and dismiss the keyguard.
	 */
	public void keepScreenAutoOff() {
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		window.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	}
	
	/**
	 * Will force the activity to keep the screen on, show it over the lock screen
	 * and dismiss the keyguard.
	 */
	public void keepScreenAutoOn() {
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	}
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
		// Listeners get savedInstanceState both before the superclass restores the activity and
		// after creation completes.
		fireOnBeforeCreated(savedInstanceState);
		super.onCreate(savedInstanceState);
		fireOnCreated(savedInstanceState);
		
	}
	
	@Override
	public final void onDestroy() {
		fireOnBeforeDestroyed();
		
		// On API 27 and above, the orientation request is switched to follow the activity behind
		// this one before destruction continues.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
		
		super.onDestroy();
		fireOnDestroyed();
		
		// Clearing after the final event releases listeners that never unregistered. Events fired
		// after this point reach no listener.
		lifecycleListenerList.clear();
	
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		fireOnPaused();
		
	}
	
	@Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
    }
	
	@Override
	public final void onRestart() {
		super.onRestart();
		fireOnRestarted();
		
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		fireOnResumed();
		
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		fireOnStarted();
	}
	
	@Override
	public final void onStop() {
		// The before-stop event runs ahead of the superclass, so listeners act while the activity
		// is still started.
		fireOnBeforeStopped();
		super.onStop();
		fireOnStopped();
		
	}
	
	/**
	 * Removes a registered ActivityLifecycleListener.
	**/
	public void removeActivityLifecycleListener(ActivityLifecycleListener listener) {
		// LinkedList.remove drops only the first match from the head. For a listener added twice,
		// the most recent registration is removed and the other stays.
		lifecycleListenerList.remove(listener);
	}
	
	/**
	 * Back stack entries are named by the fragment's class name. If an entry with that name
	 * exists, popping with flags 0 returns to it and keeps it, and the passed fragment is
	 * discarded. For example, with stack [A, B], starting a new A pops B and shows the old A.
	 * Otherwise the fragment replaces the container's content and a new entry is pushed.
	 */
	public void startFragment(int fragmentContainerId, Fragment fragment) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		String tag = fragment.getClass().getName();
		
		if (!fragmentManager.popBackStackImmediate(tag, 0)) {
			fragmentManager.beginTransaction().replace(fragmentContainerId, fragment).addToBackStack(tag).commit();
		}
	}
	
}
