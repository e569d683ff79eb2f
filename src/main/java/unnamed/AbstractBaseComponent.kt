/*
 * Abstract base combining CoroutineDispatcherIO behavior with the BaseComponentContract interface.
 */
package unnamed

abstract class AbstractBaseComponent :
    CoroutineDispatcherIO(),
    BaseComponentContract {
}
