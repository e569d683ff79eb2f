/*
 * Callback interface that receives the result of a successful operation as its single argument.
 */
package unnamed;

public interface SuccessListener<ResultT> {

    void onSuccess(ResultT result);
}
