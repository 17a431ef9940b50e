/*
 * Serializable holder of two strings and a list of phone strings, built either empty or with all
 * three fields at once.
 */
package com.alipay.gateway.facade.model;

import java.io.Serializable;
import java.util.List;

public class Point implements Serializable {
    private static final long serialVersionUID = -3467799744320629101L;

    public Point() {
    }

    /**
     * Keeps the given list reference, so later changes to that list show through getPhones.
     */
    public Point(String count, String wifeName, List<String> phones) {
        this.count = count;
        this.wifeName = wifeName;
        this.phones = phones;
    }

    private String count;
    private String wifeName;
    private List<String> phones;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getWifeName() {
        return wifeName;
    }

    public void setWifeName(String wifeName) {
        this.wifeName = wifeName;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    /**
     * Quotes count and wifeName but prints phones through the list's toString, so count 3, name A
     * and phones [1] give Point{count='3', wifeName='A', phones=[1]}.
     */
    @Override
    public String toString() {
        return "Point{" +
                "count='" + count + '\'' +
                ", wifeName='" + wifeName + '\'' +
                ", phones=" + phones +
                '}';
    }
}
