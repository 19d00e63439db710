package cn.cynonia.dalmeto.data.bean;

import java.io.Serializable;

/**
 * Serializable copy of TemplateColorBean, kept in the add-template draft.
 */
public class TemplateColorBeanS implements Serializable {
    public int id;
    public String name;
    public String number;

    public TemplateColorBeanS() {
    }

    public TemplateColorBeanS(int id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }
}
