/*
 * BaseInput subtype holding one string body behind a plain getter and setter.
 */
package com.obnenia.param;

/**
 * 字符串输入交易
 *
 */
public class StringInput extends BaseInput
{
    private static final long serialVersionUID = 1L;

    private String body;

    public String getBody()
    {
        return body;
    }

    public void setBody(String body)
    {
        this.body = body;
    }
}
