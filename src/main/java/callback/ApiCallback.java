/*
 * Callback contract for a Retrofit request: response, failure, then a final cleanup hook.
 */
package callback;

import retrofit2.Call;
import retrofit2.Response;

public interface ApiCallback<T> {
    void onResponse(Call<T> call, Response<T> response);
    void onFailure(Call<T> call, Throwable t);
    void onFinal();
}
