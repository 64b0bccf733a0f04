package requests

// Delivers responses to the requests' callers.
interface ResponseDelivery
