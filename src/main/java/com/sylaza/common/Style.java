/*
 * Describes inline markup for styled text: a colour tag sets foreground, background and outline
 * type, an icon tag gives an icon number, and an end tag closes a colour run. createStyle parses
 * the text between the angle brackets into a Style, while toString writes a full tag with brackets
 * and getText wraps a string in an opening colour tag and the closing tag. Colour styles built
 * with no arguments, and colour fields left empty in a parsed tag, take the static defaults that
 * setDefault changes.
 */
package com.sylaza.common;

/** 字符串样式 */
public class Style
{
  /**
   * Prefix for parse error messages, which reach only the printed stack trace.
   */
  private final static String ERROR_SYNTAX = "syntax error: ";

  /** 样式开始字符 */
  public final static char STYLE_BEGIN_CHAR = '<';

  /** 样式终止字符 */
  public final static char STYLE_END_CHAR = '>';

  /**
   * 可用的样式标志 0-END -- </c> 1-COLOR -- <c=aaaaaa,444444> 2-ICON -- <i=12>
   */
  public final static char STYLE_FLAGS[] =
          { '/', 'c', 'i' };

  /** 结束风格 */
  public static final byte TYPE_END = 0;

  /** 文字风格 */
  public static final byte TYPE_COLOR = 1;

  /** 图标风格 */
  public static final byte TYPE_ICON = 2;

  /** 默认前景色 */
  public static int DefaultFontColor = 0xff000000;

  /** 默认后景色 */
  public static int DefaultBackColor = 0xffffffff;

  /** 默认字体类型 */
  public static byte DefaultFontType = Graphics.FONT_TYPE_EDGE;

  /**
   * Affects only styles built afterwards; existing instances keep their values.
   */
  public static void setDefault(int fontColor, int backColor, byte fontType)
  {
    DefaultFontColor = fontColor;
    DefaultBackColor = backColor;
    DefaultFontType = fontType;
  }

  /** 类型 */
  public byte type;

  /** 前景色 */
  public int fontColor;

  /** 后景色 */
  public int backColor;

  /** 字体类型 */
  public byte fontType;

  /** 图标号 */
  public int iconID;

  public Style()
  {
    type = TYPE_COLOR;
    fontColor = DefaultFontColor;
    backColor = DefaultBackColor;
    fontType = DefaultFontType;
  }

  public Style(int fc, int bc, byte fnType)
  {
    this.type = TYPE_COLOR;
    this.fontColor = fc;
    this.backColor = bc;
    this.fontType = fnType;
  }

  /**
   * An icon style leaves both colours and the font type at 0.
   */
  public Style(int icID)
  {
    type = TYPE_ICON;
    iconID = icID;
  }

  /** 是否是样式字符 */
  public static boolean isFlag(char ch)
  {
    for (int i = 0; i < STYLE_FLAGS.length; i++)
      if (ch == STYLE_FLAGS[i])
      {
        return true;
      }
    return false;
  }

  /**
   * 获得样式字符数组的下标
   * 
   * @param ch
   *          样式字符
   * @return 下标
   */
  public static int getFlagID(char ch)
  {
    // The index found equals the matching TYPE_ constant, so 'i' gives 2; characters that are not
    // flags give -1.
    for (int i = 0; i < STYLE_FLAGS.length; i++)
    {
      if (ch == STYLE_FLAGS[i])
      {
        return i;
      }
    }
    return -1;
  }

  /** 由样式字符串生成样式 */
  public static Style createStyle(String str)
  {
    Style style = null;
    try
    {
      // Starting from the defaults means a colour tag that leaves a field empty keeps the default
      // value for it.
      style = new Style();
      // Lower-casing accepts tags and hex digits in either case.
      String s = str.toLowerCase();
      String[] cStrs;
      // 利用首字符区分类型
      char fistChar = s.charAt(0);
      // The end tag must be exactly "/c" after lower-casing, or a syntax exception is thrown.
      if (fistChar == STYLE_FLAGS[TYPE_END])
      {
        style.type = TYPE_END;
        // 格式判断
        if (s.length() != 2)
        {
          throw new Exception(ERROR_SYNTAX + s);
        }
        if (s.charAt(1) != STYLE_FLAGS[TYPE_COLOR])
        {
          throw new Exception(ERROR_SYNTAX + s);
        }
      }
      else if (fistChar == STYLE_FLAGS[TYPE_COLOR])
      {
        style.type = TYPE_COLOR;
        // 找"="
        int index = s.indexOf('=');
        if (index < 0)
        {
          throw new Exception(ERROR_SYNTAX + "without '='");
        }
        cStrs = Tool.getStringArray(s.substring(index + 1), ',');
        if (cStrs == null)
        {
          throw new Exception(ERROR_SYNTAX + s);
        }
        // One to three comma-separated fields are accepted: foreground, background and font type.
        if (cStrs.length == 0 || cStrs.length > 3)
        {
          throw new Exception(ERROR_SYNTAX + s);
        }
        // 前景色
        if (cStrs[0].trim().length() > 0)
        {
          // Hex is parsed as 24-bit RGB and forced opaque, so "ff0000" becomes 0xFFFF0000;
          // "c=,00ff00" changes only the background.
          style.fontColor = Integer.parseInt(cStrs[0].trim(), 16) | 0xff000000;
        }
        if (cStrs.length > 1)
        {
          // 后景色
          if (cStrs[1].trim().length() > 0)
          {
            style.backColor = Integer.parseInt(cStrs[1].trim(), 16) | 0xff000000;
          }
        }
        if (cStrs.length > 2)
        {
          // 字体类型
          if (cStrs[2].trim().length() > 0)
          {
            // Font type is decimal, so "2" selects the shadow style.
            style.fontType = Byte.parseByte(cStrs[2].trim());
          }
        }
      }
      else if (fistChar == STYLE_FLAGS[TYPE_ICON])
      {
        style.type = TYPE_ICON;
        // 找"="
        int index = s.indexOf('=');
        if (index < 0)
        {
          throw new Exception(ERROR_SYNTAX + "without '='");
        }
        String cStr = s.substring(index + 1);
        if (cStr.trim().length() > 0)
        {
          // The icon number is decimal; an empty value leaves iconID at 0.
          style.iconID = Integer.parseInt(cStr.trim());
        }
      }
      else
      {
        // An unknown first character returns null directly, without printing a stack trace.
        return null;
      }

    }
    catch (Exception e)
    {
      // Any failure, including an empty input string that makes charAt(0) throw or a number that
      // does not parse, prints the trace and returns null.
      e.printStackTrace();
      style = null;
    }

    return style;
  }

  /** 获得样式字符串 */
  public static String getText(Style style, String str)
  {
    // For a colour style the result is the opening tag, the text and "</c>", such as
    // "<c=ff0000,ffffff,1>text</c>"; for other types only the tag is returned and str is dropped.
    StringBuffer strB = new StringBuffer(style.toString());
    if (style.type == TYPE_COLOR)
    {
      strB.append(str);
      strB.append(STYLE_BEGIN_CHAR);
      strB.append(STYLE_FLAGS[TYPE_END]);
      strB.append(STYLE_FLAGS[TYPE_COLOR]);
      strB.append(STYLE_END_CHAR);
    }

    return strB.toString();
  }

  /** 获得样式字符串 */
  @Override
  public String toString()
  {
    // Colours are written without alpha and without leading zeros, so foreground 0xFF0000FF is
    // written as "ff"; the type must be 0, 1 or 2 to index STYLE_FLAGS, and an end style gives
    // "</c>".
    StringBuffer strB = new StringBuffer();
    strB.append(STYLE_BEGIN_CHAR);
    strB.append(STYLE_FLAGS[type]);

    if (type == TYPE_END)
    {
      strB.append(STYLE_FLAGS[TYPE_COLOR]);
    }
    else if (type == TYPE_COLOR)
    {
      strB.append('=');
      strB.append(Integer.toHexString(fontColor & 0xffffff));
      strB.append(',');
      strB.append(Integer.toHexString(backColor & 0xffffff));
      strB.append(',');
      strB.append(fontType);
    }
    else if (type == TYPE_ICON)
    {
      strB.append('=');
      strB.append(iconID);
    }
    strB.append(STYLE_END_CHAR);

    return strB.toString();
  }

}
