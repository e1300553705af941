/*
 * Opens outside destinations: store pages, YouTube, Facebook, Snapchat, support contact and plain
 * URLs. Each one fires an ACTION_VIEW intent in a new task and falls back step by step when no
 * activity can take it, usually ending in a "no apps" toast. The social and store openers first
 * log an Answers custom event. The class also lists installed applications, with a shell-based
 * fallback on older platforms. All methods are static, share no state and reach the app through
 * AppContext, ContextHelper and ResourceHelper.
 */
package com.BeldaVex.CleanMyAndroid.links;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.BeldaVex.CleanMyAndroid.R;
import com.base.AppContext;
import com.base.context.ContextHelper;
import com.base.context.ResourceHelper;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.util.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import de.cketti.mailto.EmailIntentBuilder;

public class ExternalLinks
{
	public static void openGooglePlayPage(String packageName)
	{
		Answers.getInstance().logCustom(new CustomEvent("openGooglePlayPage"));

		ActivityOptions options = ActivityOptions.makeCustomAnimation
				(
						AppContext.getAppContext(),
						android.R.anim.fade_in,
						android.R.anim.fade_out
				);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		// The new-task flag lets the intent start from a non-activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try
		{
			ContextHelper.startActivityWithOptions(intent, options.toBundle());
		}
		catch(ActivityNotFoundException ex)
		{
			DebugLogger.logException(ex);

			// The outer catch takes only ActivityNotFoundException, so other exceptions from the
			// first attempt propagate to the caller.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try
			{
				ContextHelper.startActivityWithOptions(intent, options.toBundle());
			}
			catch(Exception exc)
			{
				DebugLogger.logException(exc);
				ToastUtil.showToastResource(R.string.no_apps_to_open_link);
			}
		}
	}

	public static void openYouTube()
	{
		Answers.getInstance().logCustom(new CustomEvent("openYouTubeChannel"));

		String youtubeChannelId = ResourceHelper.getString(R.string.youtube_channel_id);
		// The channel id comes from a string resource and is appended to the channel path. If
		// nothing can handle the URL, the toast is shown.
		String youtubeUrlString = "https://www.youtube.com/channel/" + youtubeChannelId;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(youtubeUrlString));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ActivityOptions options = ActivityOptions.makeCustomAnimation
				(
						AppContext.getAppContext(),
						android.R.anim.fade_in,
						android.R.anim.fade_out
				);
		try
		{
			ContextHelper.startActivityWithOptions(intent, options.toBundle());
		}
		catch(Exception exc)
		{
			DebugLogger.logException(exc);
			ToastUtil.showToastResource(R.string.no_apps_to_open_link);
		}
	}

	public static void openFacebook()
	{
		Answers.getInstance().logCustom(new CustomEvent("openDeveloperFacebookPage"));

		ActivityOptions options = ActivityOptions.makeCustomAnimation
				(
						AppContext.getAppContext(),
						android.R.anim.fade_in,
						android.R.anim.fade_out
				);
		try
		{
			PackageManager packageManager = ContextHelper.getPackageManager();
			packageManager.getPackageInfo("com.facebook.katana", 0);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + ResourceHelper.getString(R.string.facebook_page_id)));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ContextHelper.startActivityWithOptions(intent, options.toBundle());
		}
		catch(Exception ex)
		{
			DebugLogger.logException(ex);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ResourceHelper.getString(R.string.facebook_link)));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try
			{
				ContextHelper.startActivityWithOptions(intent, options.toBundle());
			}
			catch(Exception exc2)
			{
				DebugLogger.logException(exc2);
				ToastUtil.showToastResource(R.string.no_apps_to_open_link);
			}
		}
	}

	public static void openAppFacebookPage()
	{
		Answers.getInstance().logCustom(new CustomEvent("openAppFacebookPage"));

		try
		{
			ActivityOptions options = ActivityOptions.makeCustomAnimation
					(
							AppContext.getAppContext(),
							android.R.anim.fade_in,
							android.R.anim.fade_out
					);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + ResourceHelper.getString(R.string.facebook_page_id)));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ContextHelper.startActivityWithOptions(intent, options.toBundle());
		}
		catch(Exception e)
		{
			try
			{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ResourceHelper.getString(R.string.facebook_link)));
				ContextHelper.startActivityNewTask(intent);
			}
			catch(Exception ex2)
			{
				ToastUtil.showToastResource(R.string.no_apps_to_open_link);
			}
		}
	}

	public static void openSnapchat()
	{
		Answers.getInstance().logCustom(new CustomEvent("openSnapchatPage"));

		try
		{
			ActivityOptions options = ActivityOptions.makeCustomAnimation
					(
							AppContext.getAppContext(),
							android.R.anim.fade_in,
							android.R.anim.fade_out
					);
			// Deep link to the configured Snapchat user. If it cannot start, the user is sent to
			// Snapchat's store page instead.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("snapchat://add/" + ResourceHelper.getString(R.string.snapchat_user_id)));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ContextHelper.startActivityWithOptions(intent, options.toBundle());
		}
		catch(Exception e)
		{
			try
			{
				// openGooglePlayPage shows its own toast when both of its intents fail. This catch
				// sees only exceptions it lets through.
				openGooglePlayPage("com.snapchat.android");
			}
			catch(Exception ex2)
			{
				ToastUtil.showToastResource(R.string.no_apps_to_open_link);
			}
		}
	}

	/**
	 * Uses the Messenger bot link when Messenger is installed. Otherwise it builds an email to the
	 * support address, then falls back to the web help page, then to a toast. The outer catch only
	 * logs, so a failed Messenger launch shows no toast.
	 */
	public static void openSupportContact()
	{
		try
		{
			if(isPackageInstalled("com.facebook.orca"))
			{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ResourceHelper.getString(R.string.messenger_bot_link)));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ContextHelper.startActivityWithOptions(intent, ActivityOptions.makeCustomAnimation(
						AppContext.getAppContext(),
						android.R.anim.fade_in,
						android.R.anim.fade_out
				).toBundle());
			}
			else
			{
				Intent intent = EmailIntentBuilder
						.from(AppContext.getAppContext())
						.to(ResourceHelper.getString(R.string.support_email))
						.subject(ResourceHelper.getString(R.string.app_name) + " " + ResourceHelper.getString(R.string.support_email_title))
						.build();

				try
				{
					ContextHelper.startActivityNewTask(intent);
				}
				catch(Exception e)
				{
					try
					{
						String webHelpUrl = ResourceHelper.getString(R.string.web_help_url);
						ContextHelper.startActivityNewTask(new Intent(Intent.ACTION_VIEW, Uri.parse(webHelpUrl)));
					}
					catch(Exception ex1)
					{
						ToastUtil.showToastResource(R.string.no_apps_to_open_link);
					}
				}
			}
		}
		catch(Exception ex)
		{
			DebugLogger.logException(ex);
		}
	}

	/**
	 * True when getPackageInfo succeeds. Only NameNotFoundException maps to false, and any other
	 * exception reaches the caller.
	 */
	private static boolean isPackageInstalled(String packageName)
	{
		PackageManager pm = ContextHelper.getPackageManager();
		try
		{
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		}
		catch(PackageManager.NameNotFoundException e)
		{
			return false;
		}
		return true;
	}

	public static void openCopyrightLink()
	{
		openUrl(ResourceHelper.getString(R.string.copyright_url));
	}

	/**
	 * The drawer header's upgrade button gets its tinted trophy icon only where drawable tinting
	 * works (Lollipop and later).
	 */
	public static boolean isUpgradeIconHidden()
	{
		return !ApiClientFactory.isLollipopOrAbove();
	}

	/**
	 * Identifier of the drawer item selected at start: Device Info (1L), the item every drawer
	 * action returns to.
	 */
	public static long getSelectedDrawerItem()
	{
		return 1L;
	}

	/**
	 * Any exception while starting the intent shows the toast; nothing is logged.
	 */
	public static void openUrl(String url)
	{
		try
		{
			ContextHelper.startActivityNewTask(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch(Exception e)
		{
			ToastUtil.showToastResource(R.string.no_apps_to_open_link);
		}
	}

	/**
	 * On Lollipop and later, GET_META_DATA makes each ApplicationInfo carry its metaData. Older
	 * platforms ask with no flags and use the shell only if that call throws.
	 */
	public static List<ApplicationInfo> getInstalledApplicationList()
	{
		Context context = AppContext.getAppContext();
		List<ApplicationInfo> appList;
		if(ApiClientFactory.isLollipopOrAbove())
		{
			appList = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
		}
		else
		{
			final PackageManager pm = context.getPackageManager();
			//get a list of installed apps.
			try
			{
				appList = pm.getInstalledApplications(0);
			}
			catch(Exception aex)
			{
				// Fall back to the shell's package list when the package manager call fails
				appList = new ArrayList<>();

				BufferedReader br = null;

				try
				{
					Process p = Runtime.getRuntime().exec("pm list packages");
					br = new BufferedReader(new InputStreamReader(p.getInputStream()));

					String line;
					while((line = br.readLine()) != null)
					{
						// Each output line looks like "package:com.example.app", and the text
						// after the first colon is the package name. A line with no colon gives
						// indexOf -1, so the whole line is kept.
						String applicationPackageName = line.substring(line.indexOf(':') + 1);
						// An exception here, such as NameNotFoundException, ends the whole loop
						// and skips waitFor. The list keeps the apps already added.
						ApplicationInfo applicationInfo = pm.getApplicationInfo(applicationPackageName, 0);
						appList.add(applicationInfo);
					}

					// Called only after the output has been read to its end.
					p.waitFor();
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
				finally
				{
					// The reader is closed in finally whether reading succeeded or failed; a
					// failed close is only printed.
					if(br != null)
					{
						try
						{
							br.close();
						}
						catch(IOException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		}
		return appList;
	}
}
