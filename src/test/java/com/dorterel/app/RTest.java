/*
 * Robolectric tests check that the generated R constants agree with the packaged resources: the
 * manifest's label, icon and theme ids, each nested R class field's resource type and name, and
 * the colours the themes supply.
 */
package com.dorterel.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void hostLoadsTheAppFromItsManifest() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
  }

  @Test
  public void everyConstantResolvesToItsResource() throws IllegalAccessException {
    Resources resources = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // The null receiver works because R fields are static ints.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // Entry names containing dots, such as Theme.App.SplashScreen, appear in R as
        // Theme_App_SplashScreen, so dots become underscores before comparing.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void themesGiveTheAppsColours() {
    assertEquals(app.getColor(R.color.colorPrimary),
        app.obtainStyledAttributes(R.style.AppTheme, new int[] {android.R.attr.colorPrimary}).getColor(0, 0));
    assertEquals(app.getColor(R.color.splashscreen_background),
        app.obtainStyledAttributes(R.style.Theme_App_SplashScreen, new int[] {android.R.attr.windowBackground})
            .getColor(0, 0));
  }
}
