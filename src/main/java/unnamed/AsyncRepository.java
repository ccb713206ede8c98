/*
 * Wraps four blocking WebApiClient calls so each runs through CompletableFuture.supplyAsync on the
 * common ForkJoinPool. Each method returns at once, and an exception from the client completes the
 * future exceptionally. Names differ from the calls they wrap: for example, getProfile calls
 * fetchConfig.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class AsyncRepository
{
    private final WebApiClient repository;

    public AsyncRepository(
            WebApiClient taskRepository)

    {
        this.repository = taskRepository;
    }

    public CompletableFuture<Boolean> isPrivate(String client)
    {
        return CompletableFuture
                .supplyAsync(() -> repository.isEntitled(client));
    }

    public CompletableFuture<PlayerRankInfo> getSettings()
    {
        return CompletableFuture
                .supplyAsync(repository::fetchProfile);
    }

    public CompletableFuture<Boolean> isFavorite(String client)
    {
        return CompletableFuture
                .supplyAsync(() -> repository.hasAccess(client));
    }

    public CompletableFuture<AccountInfo> getProfile()
    {
        return CompletableFuture
                .supplyAsync(repository::fetchConfig);
    }
}
