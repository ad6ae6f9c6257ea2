/*
 * Wraps one int status, set by the constructor and exposed through getStatus.
 */
package event;

public class StatusCode {
    public StatusCode(int status){this.status = status;}
	int status = 0;
	public int getStatus(){return status;}
}
