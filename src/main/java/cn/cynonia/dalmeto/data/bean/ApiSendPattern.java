/*
 * Wraps a single send_mode int set by its constructor.
 */
package cn.cynonia.dalmeto.data.bean;

public class ApiSendPattern {
    public int send_mode;

    public ApiSendPattern(int send_mode) {
        this.send_mode = send_mode;
    }
}
