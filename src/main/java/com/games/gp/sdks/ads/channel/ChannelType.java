/*
 * Maps ad channel names to constants. paresType treats "toutiao" as tt, matches the rest
 * case-insensitively, and returns Null for unknown names.
 */
package com.games.gp.sdks.ads.channel;

import java.util.Locale;

public enum ChannelType
{
	Null(""),
	target("target"),
	unity("unity"),
	admob("admob"),
	transsion("transsion"),
	admobmediation("admobmediation"),
	facebook("facebook"),
	tt("tt"),
	vivo("vivo"),
	mobvista("mobvista"),
	gmg("gmg");
	private ChannelType(String name)
	{
		_name = name;
	}

	public String getName()
	{
		return _name;
	}

	/**
	 * @categroy 解析类型
	 */
	public static ChannelType paresType(String _type_name)
	{
		if ("toutiao".equalsIgnoreCase(_type_name))
			_type_name = tt.getName();
		ChannelType _type = Null;
		try
		{
			// valueOf matches constant names, so lowercasing matches every constant but Null;
			// unknown names and null input both throw, and the catch then leaves Null.
			_type = ChannelType.valueOf(_type_name.toLowerCase(Locale.ROOT));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return _type;
	}

	private String _name = "";
}
