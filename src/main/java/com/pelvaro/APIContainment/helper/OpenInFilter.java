/*
 * Parses a policy string of brace-wrapped entries, such as "{action=x scheme=y}{package=z}", into
 * a list of key maps, then answers whether an Intent or a package name matches any entry.
 * getIntents cuts the string into lower-cased entry bodies. createIntentFilter pulls the action,
 * scheme and package pairs out of each body. contains tests the Intent against each map in turn.
 */
package com.pelvaro.APIContainment.helper;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpenInFilter
{
	private List mFilter;

	/**
	 * These keys must stay lower case, because the regex only captures these three lower-case
	 * names from lower-cased text.
	 */
	private static String ACTION = "action";
	private static String SCHEME = "scheme";
	private static String PACKAGE = "package";

	public OpenInFilter(String attrValue)
	{
		mFilter = createIntentFilter(getIntents(attrValue));
	}

	private List createIntentFilter(List intents)
	{
		List filters = new ArrayList();
		for (Iterator i = intents.iterator(); i.hasNext();)
		{
			String one = (String) i.next();
			Map filter = new HashMap();
			// Each pair is a key, optional spaces, '=', optional spaces, then a run of non-space
			// characters. A repeated key keeps its last value. An entry with no pairs yields an
			// empty map, which matches every Intent.
			Pattern p = Pattern.compile("\\s*(action|scheme|package)\\s*=\\s*(\\S+)");
			Matcher m = p.matcher(one);
			while (m.find())
			{
				filter.put(m.group(1), m.group(2));
				Log.d("OpenInFilter",m.group(1)+"="+m.group(2));
			}
			filters.add(filter);
		}
		return filters;
	}

	private List getIntents(String attrValue)
	{
		// ((\{(.*?)\}\s*\{)|(\{(.*)\}\s*$))
		// (1)|(2) (1) starts intent, ends with } { (2) starts intent ends with
		// } $
		// (3)|(5) (3) in case of 1 ; (5) in case 2
		Pattern p = Pattern.compile("((\\{(.*?)\\}\\s*\\{)|(\\{(.*)\\}\\s*$))");
		Matcher m = p.matcher(attrValue);
		int index = 0;
		List intents = new ArrayList();
		if (m != null)
		{
			while (m.find(index))
			{
				// Trace "{a=1}{b=2}": the first match is "{a=1}{", so group 3 is "a=1". Stepping
				// back one character restarts at the second '{', where the end-anchored
				// alternative captures "b=2" and the loop stops.
				index = m.end();
				String ends = m.group(1);
				if (ends != null && ends.endsWith("}{"))
				{
					if (m.group(3) != null)
					{
						intents.add(m.group(3).toLowerCase());
					}
					// Hack: since we know intent will terminate with } {
					// reset the index to take advantage of front boundary of the next intent
					index = index - 1;
				}
				else if (ends != null)
				{
					if (m.group(5) != null)
					{
						intents.add(m.group(5).toLowerCase());
						break;
					}
				}
			}
		}
		return intents;
	}

	public boolean contains(Intent intent)
	{
		if (mFilter == null || mFilter.isEmpty())
		{
			return false;
		}

		for (Iterator i = mFilter.iterator(); i.hasNext();)
		{
			Map filter = (Map) i.next();

			String action = (String) filter.get(ACTION);
			String intentAction = intent.getAction();
			// A key absent from the map places no limit on that field. A present key compares
			// ignoring case, and a null value on the Intent never matches it.
			if (action != null && !action.equalsIgnoreCase(intentAction))
			{
				continue;
			}
			String scheme = (String) filter.get(SCHEME);
			String intentScheme = intent.getScheme();
			if (scheme != null && !scheme.equalsIgnoreCase(intentScheme))
			{
				continue;
			}
			String pkg = (String) filter.get(PACKAGE);
			String intentPackage = intent.getPackage();
			// An explicit package wins; otherwise the component's package is used.
			if (intentPackage == null && intent.getComponent() != null)
			{
				intentPackage = intent.getComponent().getPackageName();
			}
			if (pkg != null && !pkg.equalsIgnoreCase(intentPackage))
			{
				continue;
			}
			return true;
		}

		return false;
	}

	public boolean contains(String packageName)
	{
		if (mFilter == null || mFilter.isEmpty())
		{
			return false;
		}
		// Only entries without action or scheme keys can match this bare Intent, since it has
		// neither, so the package check decides.
		Intent i = new Intent();
		i.setPackage(packageName);
		return contains(i);
	}
}
