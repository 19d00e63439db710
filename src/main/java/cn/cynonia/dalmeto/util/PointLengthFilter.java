/*
 * Input filter that keeps at most DECIMAL_DIGITS (2) digits after the decimal point by cutting
 * characters typed after the dot.
 */
package cn.cynonia.dalmeto.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 自定义过滤器
 * 实现InputFilter接口
 *
 */
public class PointLengthFilter implements InputFilter {
     private static final int DECIMAL_DIGITS=2;  //小数点 位数
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

//"" 表示删除内容，dest如果是一个两位小数就是2
        if("".equals(source.toString())){
            return null;
        }
//以“.”分割，判断加完字符串后的位数
//.+1-2=位数（1为这次输入的没被分割的字符，2为保留2位小数）
        String[] spl=dest.toString().split("\\.");
        // Only applies when the field already has digits after a dot and the caret is past it;
        // "3." splits to one part, so the first decimal is always accepted.
        if(spl.length>1 && dstart>dest.toString().indexOf('.')){
            // With "3.14" in the field and one character typed after the dot, a = 2 + 1 - 2 = 1,
            // so the source is cut to nothing and rejected; "3.1" gives a = 0 and is accepted.
            int a=(spl[1].length()+1)- DECIMAL_DIGITS;
            if(a>0){
                return source.subSequence(start, end-a);
            }
        }
        return null;

    }
}
