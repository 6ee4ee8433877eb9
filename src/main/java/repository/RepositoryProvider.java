package repository;

import network.ApiService;
import network.RetrofitClient;

/**
 * Builds the repository the view models get from VMFactory, on the app's Retrofit client.
 */
public class RepositoryProvider {

    public static ModelRepository provideDemoRepository() {
        return new ModelRepository(RetrofitClient.getInstance().create(ApiService.class));
    }
}
