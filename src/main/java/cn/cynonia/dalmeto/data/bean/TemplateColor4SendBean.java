package cn.cynonia.dalmeto.data.bean;

/**
 * Plain copy of TemplateColorBean handed to the colour and wool-ratio screens.
 */
public class TemplateColor4SendBean {
    public int id;
    public String name;
    public String number;

    public TemplateColor4SendBean() {
    }

    public TemplateColor4SendBean(int id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }
}
