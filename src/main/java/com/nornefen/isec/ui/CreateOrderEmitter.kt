/*
 * Publishes the order data from a create-order response, then publishes null after 300 ms to clear
 * it.
 */
package com.nornefen.isec.ui

import com.nornefen.isec.network.model.ApiResponse
import com.nornefen.isec.network.model.response.OrderDataResponse
import kotlinx.coroutines.delay

internal class CreateOrderEmitter(
    private val viewModel: ActivityViewModel,
    private val createOrderResponse: ApiResponse<OrderDataResponse>,
) {
    suspend operator fun invoke() {
        // A response that is not ApiResponse.Success fails this cast with a ClassCastException.
        viewModel._createOrder.tryEmit((createOrderResponse as ApiResponse.Success).data)
        delay(300)
        viewModel._createOrder.tryEmit(null)
    }
}
