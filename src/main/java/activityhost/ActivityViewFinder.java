/*
 * Adapts an Activity to the ResourceFinder interface, so prompt code can get views, resources,
 * styled attributes, the theme, strings and drawables from it. Every method forwards to the held
 * activity. Prompts are attached to the window's decor view.
 */
package activityhost;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import uk.co.samuelwall.materialtaptargetprompt.ResourceFinder;

/**
 * Exposes an Activity through ResourceFinder by delegating each call directly to it.
 */
public class ActivityViewFinder implements ResourceFinder {
   public final Activity activity;

   public ActivityViewFinder(Activity activity) {
      this.activity = activity;
   }

   @Override
   public View findViewById(int ResId) {
      return this.activity.findViewById(ResId);
   }

   @Override
   public Resources getResources() {
      return this.activity.getResources();
   }

   @Override
   public TypedArray obtainStyledAttributes(int setId, int[] alias) {
      return this.activity.obtainStyledAttributes(setId, alias);
   }

   @Override
   public Resources.Theme getTheme() {
      return this.activity.getTheme();
   }

   @Override
   public ViewGroup getPromptParentView() {
      // The decor view is the window's top-level view, which Android builds as a FrameLayout, so
      // the cast holds and a prompt added there sits above all of the activity's content.
      return (ViewGroup)this.activity.getWindow().getDecorView();
   }

   @Override
   public Context getContext() {
      return this.activity;
   }

   @Override
   public String getString(int resId) {
      return this.activity.getString(resId);
   }

   @Override
   public Drawable getDrawable(int resId) {
      return this.activity.getDrawable(resId);
   }
}
