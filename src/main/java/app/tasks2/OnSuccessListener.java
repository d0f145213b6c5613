/*
 * Single-method callback that receives a result object.
 */
package app.tasks2;

public interface OnSuccessListener {

    void onSuccess(Object result);
}
